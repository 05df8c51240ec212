/*
 * Wraps a rewarded ad from the Google Mobile Ads SDK for the mediation layer's reward ad type.
 * loadAd reads the slot id from the server parameters, builds the request with GAMUtils, stores
 * the loaded ad and reports this object, or forwards the SDK error on failure. showAd, which needs
 * a prior successful load, relays click, dismiss, show-failure and impression events to the
 * inherited pagmRewardAdCallback. It also converts each earned SDK reward into a PAGMRewardItem
 * with the same amount and type. Dismissal clears the stored ad, so each load allows one showing.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.gam.GAMUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Map;

public class GAMRewardAd extends PAGMRewardAd {
    private static final String TAG = "GAMRewardAd";

    private final PAGMRewardAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;
    /**
     * Null before load, after a failed load and after dismissal; showAd and getReqId test it.
     */
    RewardedAd mRewardedAd;

    public GAMRewardAd(PAGMRewardAdConfiguration loadInfo, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        this.mConfiguration = loadInfo;
        this.mCallback = callback;
    }


    public void loadAd() {
        String serverParameterAdID = mConfiguration.getServerParameters().getString("adn_slot_id");
        // A null or empty slot id fails the load with code 101 before any request is made.
        if (TextUtils.isEmpty(serverParameterAdID)) {
            mCallback.onFailure(new PAGMErrorModel(101, "Failed to load rewarded ad from AdMob. Missing or invalid adUnitId."));
            return;
        }

        AdManagerAdRequest adRequest = GAMUtils.createAdRequest(mConfiguration);


        RewardedAd.load(mConfiguration.getContext(), serverParameterAdID, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                // Stored before onSuccess so a show started inside the success callback finds the
                // ad.
                mRewardedAd = rewardedAd;

                mCallback.onSuccess(GAMRewardAd.this);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Drops any ad from an earlier load so a failed reload cannot be shown.
                mRewardedAd = null;
                mCallback.onFailure(new PAGMErrorModel(adError.getCode(), adError.getMessage()));

            }

        });
    }

    @Override
    public void showAd(Activity mContext, Map<String, Object> mExtraInfo) {
        // Without a loaded ad, failure 102 is reported only if a reward callback is registered,
        // and nothing is shown.
        if (mRewardedAd == null) {
            if (pagmRewardAdCallback != null) {
                pagmRewardAdCallback.onAdShowFailed(new PAGMErrorModel(102, "Reward ad is not available"));
            }
            return;
        }
        // Registered before show so events from this showing reach it.
        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdClicked();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdDismissed();
                }
                // Cleared after notifying the listener, so the same ad is never shown a second
                // time.
                mRewardedAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Called when ad fails to show.
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdShowFailed(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
                }

            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                if (pagmRewardAdCallback != null) {
                    // An impression counts as shown and also fires a revenue event with a null
                    // value.
                    pagmRewardAdCallback.onAdShowed();
                    pagmRewardAdCallback.onAdReturnRevenue(null);
                }
            }
        });
        mRewardedAd.show(mContext, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // Handle the reward.
                if (pagmRewardAdCallback != null) {
                    // The reward amount and type are copied as given; for example amount 10 with
                    // type "coins" becomes PAGMRewardItem(10, "coins").
                    pagmRewardAdCallback.onUserEarnedReward(new PAGMRewardItem(rewardItem.getAmount(),rewardItem.getType()));
                }
            }
        });
    }

    @Override
    public String getReqId() {
        if (mRewardedAd != null) {
            // Returns null once the ad has been dismissed or failed to load.
            return mRewardedAd.getResponseInfo().getResponseId();
        }
        return null;
    }

}
