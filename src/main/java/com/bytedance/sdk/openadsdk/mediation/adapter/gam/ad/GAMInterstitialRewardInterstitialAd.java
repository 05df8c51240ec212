/*
 * Wraps a rewarded interstitial ad from the Google Mobile Ads SDK so the mediation layer can load
 * and show it as an interstitial ad. loadAd reads the slot id from the server parameters, builds
 * the request through GAMUtils, and on success stores the loaded ad and hands this object to the
 * load callback. showAd must come after a successful load: it attaches a full-screen callback that
 * relays click, dismiss, show-failure and impression events to the inherited
 * pagmInterstitialAdCallback, then shows the ad. Dismissal clears the stored ad, so a later showAd
 * reports error 102 until loadAd succeeds again.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad;

import android.app.Activity;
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
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.Map;

public class GAMInterstitialRewardInterstitialAd extends PAGMInterstitialAd {

    private static final String TAG = "GAMInterstitialAd";


    private final PAGMInterstitialAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;

    /**
     * Holds the loaded ad from onAdLoaded until dismissal; it is null before any load, after a
     * load failure and after dismissal, which is what showAd and getReqId check.
     */
    RewardedInterstitialAd mRewardedInterstitialAd;

    public GAMInterstitialRewardInterstitialAd(@NonNull PAGMInterstitialAdConfiguration mConfiguration, @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> mCallback) {
        this.mConfiguration = mConfiguration;
        this.mCallback = mCallback;

    }

    /**
     * Reports error 101 through the load callback and returns without a network request when the
     * slot id is absent.
     */
    public void loadAd() {
        String serverParameterAdID = mConfiguration.getServerParameters().getString("adn_slot_id");
        // TextUtils.isEmpty is true for both null and a zero-length string, so a missing key and
        // an empty value fail the same way.
        if (TextUtils.isEmpty(serverParameterAdID)) {
            mCallback.onFailure(new PAGMErrorModel(101, "Failed to load interstitial ad from AdMob. Missing or invalid adUnitId."));
            return;
        }
        AdManagerAdRequest adRequest = GAMUtils.createAdRequest(mConfiguration);
        RewardedInterstitialAd.load(mConfiguration.getContext(), serverParameterAdID, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                // The ad is stored before onSuccess so that a caller who shows the ad from inside
                // the success callback already finds it set.
                mRewardedInterstitialAd = rewardedInterstitialAd;
                mCallback.onSuccess(GAMInterstitialRewardInterstitialAd.this);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Clearing here drops any ad held from an earlier load, so a failed reload cannot
                // be shown.
                mRewardedInterstitialAd = null;
                mCallback.onFailure(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
            }

        });
    }

    @Override
    public void showAd(Activity mContext, Map<String, Object> mExtraInfo) {
        // Without a loaded ad, the show failure is reported with code 102 instead of being thrown,
        // and only if a show callback is registered.
        if (mRewardedInterstitialAd == null) {
            if (pagmInterstitialAdCallback != null) {
                pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(102, "Interstitial ad is not available"));
            }
            return;
        }
        // The callback is attached before show so that events from this showing are delivered to
        // it.
        mRewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // Called when a click is recorded for an ad.
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdClicked();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdDismissed();
                }
                // The reference is cleared after the listener is notified, so the same ad object
                // is not shown twice.
                mRewardedInterstitialAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                // Called when ad fails to show.
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
                }

            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                if (pagmInterstitialAdCallback != null) {
                    // An impression is reported both as shown and as a revenue event, with null
                    // passed as the revenue value.
                    pagmInterstitialAdCallback.onAdShowed();
                    pagmInterstitialAdCallback.onAdReturnRevenue(null);
                }

            }
        });
        mRewardedInterstitialAd.show(mContext, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {

            }
        });
    }

    @Override
    public String getReqId() {
        // Returns the response id of the currently held ad; after dismissal or a failed load this
        // is null.
        if (mRewardedInterstitialAd != null) {
            return mRewardedInterstitialAd.getResponseInfo().getResponseId();
        }
        return null;
    }
}
