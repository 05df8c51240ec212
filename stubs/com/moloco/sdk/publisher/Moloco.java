// Stand-in for the Moloco SDK type of the same name (com.moloco.sdk.publisher): no network; a loaded ad is a plain
// placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.moloco.sdk.publisher;

import adstandin.PlaceholderAd;
import kotlin.jvm.functions.Function2;

public final class Moloco {
    private Moloco() {}

    /** Hands a new interstitial to the callback on the main thread; an empty ad unit id is the SDK's invalid-id error. */
    public static void createInterstitial(MediationInfo mediationInfo, String adUnitId, String watermarkString,
                                          Function2<? super InterstitialAd, ? super MolocoAdError.AdCreateError, ?> callback) {
        PlaceholderAd.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) callback.invoke(null, MolocoAdError.AdCreateError.INVALID_AD_UNIT_ID);
            else callback.invoke(new InterstitialAd(adUnitId), null);
        });
    }
}
