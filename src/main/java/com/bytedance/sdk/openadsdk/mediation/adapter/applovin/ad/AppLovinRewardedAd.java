/*
 * Loads and shows an AppLovin rewarded ad for the PAGM mediation layer. loadAd checks the SDK key,
 * applies consent and waits for ApplovinInitManager to start the SDK. It then creates an
 * incentivized interstitial for the slot's zone and preloads it, keeping the loaded ad in mAd and
 * reporting success or failure to the load callback. showAd must come after a successful load: it
 * refuses when mAd is null or the ad is not ready, applies the mute setting, and relays AppLovin
 * reward, display and click events to pagmRewardAdCallback, which may be null.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.applovin.ad;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.applovin.AppLovinUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.applovin.ApplovinInitManager;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;

import java.util.Map;

public class AppLovinRewardedAd extends PAGMRewardAd {

    // 广告对象
    private AppLovinIncentivizedInterstitial interstitial;
    private final PAGMRewardAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;
    /**
     * Set only in adReceived, so a non-null value also means interstitial exists; showAd relies on
     * this before calling into interstitial.
     */
    private AppLovinAd mAd;
    /**
     * Assigned when init succeeds; showAd uses it to apply the mute setting.
     */
    private AppLovinSdk mAppLovinSdk;

    public AppLovinRewardedAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd(String appLovinSdkKey) {
        // A null or empty key fails at once with adapter error 101 and never reaches SDK init.
        if (TextUtils.isEmpty(appLovinSdkKey)) {
            mCallback.onFailure(AppLovinUtils.getAdapterError(101));
            return;
        }
        // An absent or empty slot id selects AppLovin's default zone below instead of a specific
        // one.
        final String zoneId = mConfiguration.getServerParameters().getString("adn_slot_id");
        // Runs before initSdk, so the consent value is already set when the SDK starts and the ad
        // loads.
        AppLovinUtils.setPAConsent(mConfiguration.getPAConsent(), mConfiguration.getContext());
        ApplovinInitManager.getInstance().initSdk(appLovinSdkKey, mConfiguration.getContext(), new ApplovinInitManager.OnInitializeSuccessListener() {
            @Override
            public void onInitializeSuccess() {
                mAppLovinSdk = AppLovinSdk.getInstance(mConfiguration.getContext());
                if (TextUtils.isEmpty(zoneId)) {
                    interstitial = AppLovinIncentivizedInterstitial.create(mAppLovinSdk);
                } else {
                    interstitial = AppLovinIncentivizedInterstitial.create(zoneId, mAppLovinSdk);
                }
                // The outcome comes back through one of the two listener methods below, each
                // forwarding to mCallback.
                interstitial.preload(new AppLovinAdLoadListener() {

                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {
                        // Stored before onSuccess so that a show triggered from inside the success
                        // callback already finds the ad.
                        mAd = appLovinAd;
                        mCallback.onSuccess(AppLovinRewardedAd.this);
                    }

                    @Override
                    public void failedToReceiveAd(int i) {
                        // AppLovin's numeric error code is mapped through getAdError, unlike the
                        // adapter-side codes that use getAdapterError.
                        mCallback.onFailure(AppLovinUtils.getAdError(i));

                    }
                });
            }
        });
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> localExtrasMap) {
        // Never loaded, or the load failed: report code 102 instead of showing.
        if (mAd == null) {
            if (pagmRewardAdCallback != null) {
                pagmRewardAdCallback.onAdShowFailed(new PAGMErrorModel(102, "Reward ad is not available"));
            }
            return;
        }
        // Loaded, but AppLovin reports it cannot be displayed now; reported as adapter error 104.
        if (!interstitial.isAdReadyToDisplay()) {
            if (pagmRewardAdCallback != null) {
                pagmRewardAdCallback.onAdShowFailed(AppLovinUtils.getAdapterError(104));
            }
            return;
        }

        // -1 leaves the SDK's current mute setting untouched, 1 mutes, and any other value
        // unmutes. The value goes into the shared SDK settings, so it also holds for later ads.
        final int muted = AppLovinUtils.getMuteAudioStatus(mConfiguration);
        if (muted != -1) {
            mAppLovinSdk.getSettings().setMuted(muted == 1);
        }

        // Arguments are the reward listener, a video playback listener (null, so playback events
        // are not observed), the display listener and the click listener.
        interstitial.show(activity, new AppLovinAdRewardListener() {
                    @Override
                    public void userRewardVerified(AppLovinAd ad, Map<String, String> response) {
                        String currency = response.get("currency");
                        String amount = response.get("amount");
                        // The amount arrives as a string and may be fractional; the int cast
                        // truncates toward zero, so "2.9" yields a reward of 2.
                        int rewardAmount = (int) Double.parseDouble(amount);
                        if (pagmRewardAdCallback != null) {
                            pagmRewardAdCallback.onUserEarnedReward(new PAGMRewardItem(rewardAmount, currency));
                        }
                    }

                    @Override
                    public void userOverQuota(AppLovinAd ad, Map<String, String> response) {
                        // Over quota, rejected and failed validation all report code 103 and
                        // differ only in the message, which carries the server response or error
                        // code.
                        if (pagmRewardAdCallback != null) {
                            pagmRewardAdCallback.onUserEarnedRewardFail(new PAGMErrorModel(103, "Rewarded video validation request for ad did exceed quota with response: " + response));
                        }
                    }

                    @Override
                    public void userRewardRejected(AppLovinAd ad, Map<String, String> response) {
                        if (pagmRewardAdCallback != null) {
                            pagmRewardAdCallback.onUserEarnedRewardFail(new PAGMErrorModel(103, "Rewarded video validation request was rejected with response: " + response));
                        }
                    }

                    @Override
                    public void validationRequestFailed(AppLovinAd appLovinAd, int i) {
                        if (pagmRewardAdCallback != null) {
                            pagmRewardAdCallback.onUserEarnedRewardFail(new PAGMErrorModel(103, "Rewarded video validation request for ad failed with error code: " + i));
                        }
                    }
                },
                null, new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd appLovinAd) {
                        if (pagmRewardAdCallback != null) {
                            pagmRewardAdCallback.onAdShowed();
                            // Revenue is reported with null right after the show event, so no
                            // revenue data reaches the mediation layer from this adapter.
                            pagmRewardAdCallback.onAdReturnRevenue(null);
                        }
                    }

                    @Override
                    public void adHidden(AppLovinAd appLovinAd) {
                        if (pagmRewardAdCallback != null) {
                            pagmRewardAdCallback.onAdDismissed();
                        }
                    }
                },

                new AppLovinAdClickListener() {
                    @Override
                    public void adClicked(AppLovinAd appLovinAd) {
                        if (pagmRewardAdCallback != null) {
                            pagmRewardAdCallback.onAdClicked();
                        }
                    }
                });
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Callable before any load: a null interstitial counts as not ready.
        return interstitial != null && interstitial.isAdReadyToDisplay() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public String getReqId() {
        // No request id is exposed for AppLovin ads.
        return null;
    }
}
