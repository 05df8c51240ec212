/*
 * Serves a Google rewarded ad through the mediation interstitial type: callers see an
 * interstitial, while the network delivers a RewardedAd. Loading, the show guard and event
 * forwarding follow the same steps as the plain interstitial adapter. The slot id is checked, the
 * ad is stored in mRewardedAd on success, and showAd reports code 102 when nothing is stored;
 * otherwise it attaches a full-screen callback before showing. The reward listener passed to
 * show() is empty, so earned rewards never reach the mediation callbacks. Only click, impression,
 * show-failure and dismissal events are forwarded.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.gam.GAMUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Map;

public class GAMInterstitialRewardAd extends PAGMInterstitialAd {
    /**
     * The interstitial ad configuration.
     */
    private final PAGMInterstitialAdConfiguration mConfiguration;

    /**
     * The callback for ad load events.
     */
    private final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;

    /**
     * Package-private. It is set when a load succeeds, and cleared when a load fails and on
     * dismissal. Null means nothing can be shown.
     */
    RewardedAd mRewardedAd;

    /**
     * Instance construct for interstitial ad.
     *
     * @param configuration The interstitial ad configuration.
     * @param callback      The callback for ad load events.
     */
    public GAMInterstitialRewardAd(
            @NonNull PAGMInterstitialAdConfiguration configuration,
            @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }


    public void loadAd() {
        Bundle serverParameters = mConfiguration.getServerParameters();

        String adUnitId = serverParameters.getString("adn_slot_id");
        // An empty or absent slot id fails at once with code 101.
        if (TextUtils.isEmpty(adUnitId)) {
            PAGMErrorModel error = new PAGMErrorModel(101, "Failed to load interstitial ad from AdMob. Missing or invalid adUnitId.");
            mCallback.onFailure(error);
            return;
        }

        AdManagerAdRequest request = GAMUtils.createAdRequest(mConfiguration);
        // A rewarded ad is requested, even though the result is handed back to the caller as an
        // interstitial.
        RewardedAd.load(mConfiguration.getContext(), adUnitId, request, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                // At this point, an ad is loaded and ready to be shown.
                mRewardedAd = rewardedAd;

                // mRewardedAd is assigned before success is reported, so showAd can run
                // immediately.
                mCallback.onSuccess(GAMInterstitialRewardAd.this);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Ad failed to load.
                mRewardedAd  = null;

                // The network's code and message are forwarded unchanged.
                PAGMErrorModel error = new PAGMErrorModel(loadAdError.getCode(), loadAdError.getMessage());
                mCallback.onFailure(error);
            }
        });
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> localExtra) {
        // If showAd is called before a load, after a failed load or after dismissal, it reports
        // code 102 on the show callback.
        if(mRewardedAd == null){
            if (pagmInterstitialAdCallback != null) {
                pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(102,
                        "Interstitial ad is not available"));
            }
            return;
        }

        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdClicked();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdDismissed();
                }
                // Clearing the field after dismissal keeps the same rewarded ad from being shown
                // again.
                mRewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
                }

            }

            @Override
            public void onAdImpression() {
                // Each impression becomes a shown event and a revenue event with null.
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowed();
                    pagmInterstitialAdCallback.onAdReturnRevenue(null);
                }
            }
        });
        // RewardedAd.show requires a reward listener, and the one supplied here discards the
        // RewardItem.
        mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // The reward is not forwarded.

            }
        });
    }

    @Override
    public String getReqId() {
        String reqId = null;
        // The response id comes only from the stored ad, so the result is null when no ad is held.
        if (mRewardedAd != null) {
            reqId = mRewardedAd.getResponseInfo().getResponseId();
        }
        return reqId;
    }
}
