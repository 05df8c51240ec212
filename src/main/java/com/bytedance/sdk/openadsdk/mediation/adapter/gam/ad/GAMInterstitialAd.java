/*
 * Adapts a Google Ad Manager interstitial to the mediation interstitial type. loadAd checks the
 * slot id, requests the ad, stores it in mInterstitialAd on success and reports the result through
 * the load callback. showAd depends on that stored ad: without it, showAd reports failure code 102
 * and returns. Otherwise it attaches a full-screen callback, which forwards click, impression,
 * show-failure and dismissal events to pagmInterstitialAdCallback when set, and then shows the ad.
 * Dismissal clears the field, so a dismissed ad is not shown again through this object, and
 * getReqId then returns null.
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
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import java.util.Map;

public class GAMInterstitialAd extends PAGMInterstitialAd {
    private static final String TAG = "GAMInterstitialAd";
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
     * dismissal.
     */
    AdManagerInterstitialAd mInterstitialAd;

    /**
     * Instance construct for interstitial ad.
     *
     * @param configuration The interstitial ad configuration.
     * @param callback      The callback for ad load events.
     */
    public GAMInterstitialAd(
            @NonNull PAGMInterstitialAdConfiguration configuration,
            @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }


    public void loadAd() {
        Bundle serverParameters = mConfiguration.getServerParameters();

        String adUnitId = serverParameters.getString("adn_slot_id");
        // A missing or empty slot id fails with code 101, and no request is made.
        if (TextUtils.isEmpty(adUnitId)) {
            PAGMErrorModel error = new PAGMErrorModel(101,
                    "Failed to load interstitial ad from AdMob. Missing or invalid adUnitId.");
            mCallback.onFailure(error);
            return;
        }

        AdManagerAdRequest request = GAMUtils.createAdRequest(mConfiguration);

        AdManagerInterstitialAd.load(mConfiguration.getContext(), adUnitId, request, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {

                // The ad is stored before onSuccess so the caller can show it right away.
                mInterstitialAd  = interstitialAd;
                mCallback.onSuccess(GAMInterstitialAd.this);
            }

            @Override
            public void onAdFailedToLoad(@androidx.annotation.NonNull LoadAdError loadAdError) {
                PAGMErrorModel error = new PAGMErrorModel(loadAdError.getCode(), loadAdError.getMessage());
                mCallback.onFailure(error);
                // Clearing the field here keeps showAd on its not-available path after a failed
                // load.
                mInterstitialAd = null;
            }
        });
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> localExtra) {
        // Covers showing before a successful load or after dismissal. The failure goes to the show
        // callback, not the load callback.
        if(mInterstitialAd == null){
            if (pagmInterstitialAdCallback != null) {
                pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(102,
                        "Interstitial ad is not available"));
            }
            return;
        }

        // The callback is set before show() so that events during presentation reach the listener.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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

                // The field is cleared after the dismissal is forwarded, so a later showAd reports
                // code 102.
                mInterstitialAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
                }
            }

            @Override
            public void onAdImpression() {
                // An impression maps to a shown event plus a revenue event with null.
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowed();
                    pagmInterstitialAdCallback.onAdReturnRevenue(null);
                }
            }

        });
        mInterstitialAd.show(activity);
    }

    @Override
    public String getReqId() {
        String reqId = null;
        // The response id is read only from the stored ad, so the result is null when no ad is
        // held.
        if (mInterstitialAd != null) {
            reqId = mInterstitialAd.getResponseInfo().getResponseId();
        }
        return reqId;
    }
}
