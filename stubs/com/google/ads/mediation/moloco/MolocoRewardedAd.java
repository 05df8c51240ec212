// Stand-in for the Moloco adapter of the Google Mobile Ads SDK (com.google.ads.mediation.moloco), with
// the made-up member names that the app's merged classes use: no network. Called members only.
package com.google.ads.mediation.moloco;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.RewardedInterstitialAd;

/** A rewarded ad that AdMob mediation loads through Moloco. */
public class MolocoRewardedAd implements AdLoad.Listener {
    /** Told how the load ended. */
    public final MediationAdLoadCallback<Object, Object> loadCallback;
    /** The bid response the ad is loaded with. */
    public final String bidResponse;
    /** The Moloco ad, once created. */
    public RewardedInterstitialAd ad;

    public MolocoRewardedAd(MediationAdLoadCallback<Object, Object> callback, String bidResponse) {
        this.loadCallback = callback;
        this.bidResponse = bidResponse;
    }

    @Override
    public void onAdLoadSuccess(MolocoAd molocoAd) {
        loadCallback.onSuccess(this);
    }

    @Override
    public void onAdLoadFailed(MolocoAdError molocoAdError) {
        loadCallback.onFailure(new AdError(molocoAdError.getErrorType().getErrorCode(), molocoAdError.getDescription(),
                "com.moloco.sdk"));
    }
}
