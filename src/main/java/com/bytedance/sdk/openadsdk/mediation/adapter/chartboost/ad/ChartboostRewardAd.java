/*
 * Adapts a Chartboost Rewarded placement to the mediation reward-ad interface. loadAd validates
 * the placement id and starts caching a Rewarded that reports back to this object. onAdLoaded then
 * settles the load callback with either this ad or the SDK error. Once the host calls showAd,
 * show, click, dismiss and reward events are forwarded to pagmRewardAdCallback whenever it has
 * been set, with the earned reward converted into a PAGMRewardItem.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ad;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ChartboostAdapterutils;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.CacheEvent;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ClickEvent;
import com.chartboost.sdk.events.DismissEvent;
import com.chartboost.sdk.events.ImpressionEvent;
import com.chartboost.sdk.events.RewardEvent;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.events.ShowEvent;

import java.util.Map;

public class ChartboostRewardAd extends PAGMRewardAd implements RewardedCallback {

    private final PAGMRewardAdConfiguration mConfiguration;
    /**
     * Receives the load outcome: an immediate failure for an empty placement id, otherwise the
     * result passed on by onAdLoaded.
     */
    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;
    /**
     * Null until loadAd gets a non-empty placement id; isReadyStatus treats null as not ready.
     */
    private Rewarded mRewarded;

    public ChartboostRewardAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        String placementID = mConfiguration.getServerParameters().getString("adn_slot_id");
        if (TextUtils.isEmpty(placementID)) {
            // An empty or missing placement id fails here with adapter error 104, and no Rewarded
            // is created.
            PAGMErrorModel adError = ChartboostAdapterutils.getAdapterError(104);
            mCallback.onFailure(adError);
            return;
        }
        mRewarded = new Rewarded(placementID, this, ChartboostAdapterutils.getMediationInfo());
        // cache() starts the asynchronous load, and onAdLoaded receives its outcome through this
        // listener.
        mRewarded.cache();
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> map) {
        // The activity and the map are ignored; the result of showing comes back in onAdShown.
        mRewarded.show();
    }

    @Override
    public void onImpressionRecorded(@NonNull ImpressionEvent impressionEvent) {

    }

    @Override
    public void onAdClicked(@NonNull ClickEvent clickEvent, @Nullable ClickError clickError) {
        if (clickError == null) {
            if (pagmRewardAdCallback != null) {
                pagmRewardAdCallback.onAdClicked();
            }
        } else {
            // Click errors are logged only and never reach the reward callback.
            PAGMLog.e("chartboost_in_pangle", "Chartboost reward ad has an error when clicked: " + clickError);
        }
    }

    @Override
    public void onAdLoaded(@NonNull CacheEvent cacheEvent, @Nullable CacheError cacheError) {
        if (cacheError == null) {
            mCallback.onSuccess(this);
        } else {
            // The SDK error's code and text are wrapped into the failure handed to the load
            // callback.
            PAGMErrorModel pagmErrorModel = new PAGMErrorModel(cacheError.getCode().getErrorCode(), cacheError.toString());
            mCallback.onFailure(pagmErrorModel);
        }
    }

    @Override
    public void onAdShown(@NonNull ShowEvent showEvent, @Nullable ShowError showError) {
        if (showError == null) {
            if (pagmRewardAdCallback != null) {
                pagmRewardAdCallback.onAdShowed();
                // Revenue is reported with null right after each successful show notification.
                pagmRewardAdCallback.onAdReturnRevenue(null);
            }
        } else {
            // A show failure is forwarded only when a reward callback is set, and it is not
            // logged.
            if (pagmRewardAdCallback != null) {
                PAGMErrorModel pagmErrorModel = new PAGMErrorModel(showError.getCode().getErrorCode(), showError.toString());
                pagmRewardAdCallback.onAdShowFailed(pagmErrorModel);
            }
        }
    }

    @Override
    public void onAdRequestedToShow(@NonNull ShowEvent showEvent) {

    }

    @Override
    public void onAdDismiss(@NonNull DismissEvent dismissEvent) {
        if (pagmRewardAdCallback != null) {
            // Dismissal is forwarded only when a reward callback has been set.
            pagmRewardAdCallback.onAdDismissed();
        }
    }

    @Override
    public void onRewardEarned(@NonNull RewardEvent rewardEvent) {
        if (pagmRewardAdCallback != null) {
            // The reward item is built from the event's reward value and an empty string; nothing
            // is reported if no reward callback is set.
            PAGMRewardItem pagmRewardItem = new PAGMRewardItem(rewardEvent.getReward(), "");
            pagmRewardAdCallback.onUserEarnedReward(pagmRewardItem);
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // The ad is ready only while a Rewarded exists and the SDK reports cached content.
        if (mRewarded != null && mRewarded.isCached()) {
            return AdIsReadyStatus.AD_IS_READY;
        }
        return AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
