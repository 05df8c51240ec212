/*
 * Adapts a Google Mobile Ads app open ad to the mediation app open ad type. loadAd reads the slot
 * id from the server parameters, requests the ad, keeps the loaded AppOpenAd in a field and
 * reports the outcome through the load callback. showAd attaches a full-screen content callback,
 * which forwards click, impression, show-failure and dismissal events to pagmAppOpenAdCallback
 * when it is set, and then presents the ad. The appOpenAd field is shared state: it is set on load
 * and cleared on dismissal, and both showAd and getReqId read it, so showAd relies on a successful
 * load having happened first.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.gam.GAMUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Map;

public class GAMAppOpenAd extends PAGMAppOpenAd {
    private static final String LOG_TAG = "AppOpenAdManager";
    private final PAGMAppOpenAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMAppOpenAd> mCallback;
    /**
     * Holds the ad delivered by onAdLoaded. It is null before a successful load and becomes null
     * again after dismissal.
     */
    private AppOpenAd appOpenAd = null;

    public GAMAppOpenAd(@NonNull PAGMAppOpenAdConfiguration configuration,
                            @NonNull PAGMAdLoadCallback<PAGMAppOpenAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd() {
        Bundle serverParameters = mConfiguration.getServerParameters();
        String adUnitId = serverParameters.getString("adn_slot_id");
        // An absent or empty slot id fails the load at once with code 101, and no request is made
        // to the ad network.
        if (TextUtils.isEmpty(adUnitId)) {
            PAGMErrorModel error = new PAGMErrorModel(101, "Failed to load app open ad from AdMob. Missing or invalid adUnitId.");
            mCallback.onFailure(error);
            return;
        }


        // The request is built from the configuration by GAMUtils, the same helper the other ad
        // formats use.
        AdManagerAdRequest request = GAMUtils.createAdRequest(mConfiguration);
        AppOpenAd.load(mConfiguration.getContext(), adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The ad is stored before success is reported, so showAd and getReqId can use it
                // as soon as the caller is notified.
                appOpenAd = ad;
                mCallback.onSuccess(GAMAppOpenAd.this);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The network's error code and message are passed through unchanged.
                PAGMErrorModel error = new PAGMErrorModel(loadAdError.getCode(), loadAdError.getMessage());
                mCallback.onFailure(error);
            }
        });
    }

    /**
     * Shows the ad.
     *
     * @param activity The activity used to present the ad.
     */
    @Override
    public void showAd(Activity activity, Map<String, Object> localExtra) {
        // The callback is attached before show(), so events raised during presentation reach the
        // listener.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Set the ad reference to null so you don't show the ad a second time.
                if (pagmAppOpenAdCallback != null) {
                    pagmAppOpenAdCallback.onAdDismissed();
                }
                appOpenAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                PAGMLog.e(LOG_TAG, adError.getMessage());
                PAGMErrorModel error = new PAGMErrorModel(adError.getCode(), adError.getMessage());
                if (pagmAppOpenAdCallback != null) {
                    pagmAppOpenAdCallback.onAdShowFailed(error);
                }
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.

                if (pagmAppOpenAdCallback != null) {
                    // An impression is reported as both a shown event and a revenue event. No
                    // revenue value is read here, so null is passed.
                    pagmAppOpenAdCallback.onAdShowed();
                    pagmAppOpenAdCallback.onAdReturnRevenue(null);
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
            }

            @Override
            public void onAdClicked() {
                if (pagmAppOpenAdCallback != null) {
                    pagmAppOpenAdCallback.onAdClicked();
                }
            }
        });
        appOpenAd.show(activity);
    }

    @Override
    public String getReqId() {
        // Returns the response id of the held ad, or null when no ad is held, for example before
        // load or after dismissal.
        return appOpenAd != null ? appOpenAd.getResponseInfo().getResponseId() : null;
    }
}
