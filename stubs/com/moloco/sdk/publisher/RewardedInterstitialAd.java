// Stand-in for the Moloco SDK type of the same name (com.moloco.sdk.publisher): no network; a loaded ad is
// a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.moloco.sdk.publisher;

import android.app.Activity;

import adstandin.CurrentActivity;
import adstandin.PlaceholderAd;

/** A rewarded placeholder: closing it after it showed counts as watched, so the reward comes before onAdHidden. */
public class RewardedInterstitialAd extends InterstitialAd {
    RewardedInterstitialAd(String adUnitId) { super(adUnitId); }

    public void show(RewardedInterstitialAdShowListener listener) {
        Activity activity = CurrentActivity.get();
        MolocoAd ad = new MolocoAd(getAdUnitId());
        if (!isLoaded() || activity == null) {
            listener.onAdShowFailed(new MolocoAdError("Moloco", getAdUnitId(), MolocoAdError.ErrorType.AD_SHOW_ERROR_NOT_LOADED, "ad is not loaded"));
            return;
        }
        markShown();
        PlaceholderAd.showFullScreen(activity, "Ad", () -> { listener.onAdShowSuccess(ad); listener.onRewardedVideoStarted(ad); },
                () -> listener.onAdClicked(ad), () -> { listener.onRewardedVideoCompleted(ad); listener.onUserRewarded(ad); },
                () -> listener.onAdHidden(ad));
    }
}
