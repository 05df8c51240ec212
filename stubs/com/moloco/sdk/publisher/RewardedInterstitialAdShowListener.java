// Stand-in for the Moloco SDK type of the same name (com.moloco.sdk.publisher): no network; a loaded ad is
// a plain placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.moloco.sdk.publisher;

public interface RewardedInterstitialAdShowListener extends AdShowListener {
    void onRewardedVideoStarted(MolocoAd molocoAd);
    void onRewardedVideoCompleted(MolocoAd molocoAd);
    void onUserRewarded(MolocoAd molocoAd);
}
