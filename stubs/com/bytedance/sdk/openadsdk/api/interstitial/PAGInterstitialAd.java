// Stand-in for the Pangle SDK type of the same name (com.bytedance.sdk.openadsdk): no network; a
// loaded ad is a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.PAGPlaceholderAd;

public class PAGInterstitialAd extends PAGPlaceholderAd {
    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadCallback callback) {
        deliver(placementId, new PAGInterstitialAd(), callback);
    }

    public void setAdInteractionCallback(PAGInterstitialAdInteractionCallback callback) { setCallback(callback); }

    public void show(Activity activity) { showPlaceholder(activity, null); }
}
