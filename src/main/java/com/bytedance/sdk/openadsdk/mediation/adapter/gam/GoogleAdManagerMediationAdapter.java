/*
 * Entry point the mediation host calls to drive Ad Manager ads. It reports SDK and adapter
 * versions and starts MobileAds once per process. For each ad format it posts work to the UI
 * thread, which constructs the matching GAM ad class with the configuration and the load callback.
 * A reward or interstitial load picks among its classes by the server parameter "sub_ad_type". A
 * Throwable raised during construction is turned into a callback failure with
 * ERROR_ADN_INTERNAL_THROWABLE rather than propagating.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.gam;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad.GAMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad.GAMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad.GAMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad.GAMInterstitialRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad.GAMInterstitialRewardInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad.GAMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad.GAMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.gam.ad.GAMRewardedInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class GoogleAdManagerMediationAdapter extends PAGMAdapter {
    private static final String TAG = "GoogleAdManagerMediationAdapter";
    /**
     * Process-wide flag shared by all adapter instances. It is set by the first initialize call
     * and never reset.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean();

    @Override
    public String getSDKVersionInfo() {
        // Version of the linked Mobile Ads SDK, not of this adapter.
        return MobileAds.getVersion().toString();
    }

    @Override
    public void initialize(@NonNull PAGMInitConfiguration configuration, final @NonNull PAGMInitializationCompleteCallback callback) {
        //被SDK加载的时候，会调用的方法
        if (initialized.compareAndSet(false, true)) {
            // Only the first call starts MobileAds. Every later call reports success to its
            // callback at once.
            MobileAds.initialize(
                    configuration.getContext(),
                    new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                            // Success is reported whatever per-adapter states initializationStatus
                            // holds.
                            callback.onInitializationSucceeded();
                        }
                    });
        } else {
            // This can report success before the first MobileAds initialization has completed.
            callback.onInitializationSucceeded();
        }
    }


    @Override
    public void loadBannerAd(@NonNull final PAGMBannerAdConfiguration configuration, final @NonNull PAGMAdLoadCallback<PAGMBannerAd> callback) {
        // The load method returns before any ad is built. Results reach the caller only through
        // the callback, on whatever thread the ad class uses.
        PAGMUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The new object is not stored here, so this method holds no reference to the
                    // loading ad.
                    new GAMBannerAd(configuration, callback);
                } catch (Throwable e) {
                    // Catching Throwable also covers Errors such as a missing library class, so
                    // they become failure code 104 instead of crashing the UI thread.
                    callback.onFailure(new PAGMErrorModel(GAMUtils.ERROR_ADN_INTERNAL_THROWABLE, "Failed to load banner ad from ADN, internal error: " + e.getMessage()));
                    PAGMLog.e(TAG, "loadBannerAd", e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadNativeAd(@NonNull final PAGMNativeAdConfiguration configuration, final @NonNull PAGMAdLoadCallback<PAGMNativeAd> callback) {
        PAGMUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Construction follows the same pattern as banners: the instance is not stored
                    // here, and failures report code 104.
                    new GAMNativeAd(configuration, callback);
                } catch (Throwable e) {
                    callback.onFailure(new PAGMErrorModel(GAMUtils.ERROR_ADN_INTERNAL_THROWABLE, "Failed to load banner ad from ADN, internal error: " + e.getMessage()));
                    PAGMLog.e(TAG, "loadNativeAd", e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadRewardAd(@NonNull final PAGMRewardAdConfiguration configuration, final @NonNull PAGMAdLoadCallback<PAGMRewardAd> callback) {
        PAGMUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A missing key defaults to 9. Only 10 selects the rewarded-interstitial
                    // class, and any other value loads a plain rewarded ad.
                    int adType = configuration.getServerParameters().getInt("sub_ad_type", 9);
                    if (adType == 10) {
                        new GAMRewardedInterstitialAd(configuration, callback);
                    } else {
                        new GAMRewardAd(configuration, callback);
                    }
                } catch (Throwable e) {
                    // Failures from either reward class end up here with code 104 and the
                    // Throwable's message.
                    callback.onFailure(new PAGMErrorModel(GAMUtils.ERROR_ADN_INTERNAL_THROWABLE, "Failed to load banner ad from ADN, internal error: " + e.getMessage()));
                    PAGMLog.e(TAG, "loadRewardAd", e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadInterstitialAd(@NonNull final PAGMInterstitialAdConfiguration configuration, final @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        PAGMUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A missing key defaults to 16. 17 selects GAMInterstitialRewardAd, 18 selects
                    // GAMInterstitialRewardInterstitialAd, and any other value loads a plain
                    // interstitial.
                    int adType = configuration.getServerParameters().getInt("sub_ad_type", 16);
                    if (adType == 17) {
                        new GAMInterstitialRewardAd(configuration, callback);
                    } else if (adType == 18) {
                        new GAMInterstitialRewardInterstitialAd(configuration, callback);
                    } else {
                        new GAMInterstitialAd(configuration, callback);
                    }
                } catch (Throwable e) {
                    // Failures from any of the three interstitial classes report code 104.
                    callback.onFailure(new PAGMErrorModel(GAMUtils.ERROR_ADN_INTERNAL_THROWABLE, "Failed to load banner ad from ADN, internal error: " + e.getMessage()));
                    PAGMLog.e(TAG, "loadInterstitialAd", e.getMessage());
                }
            }
        });
    }

    @Override
    public void loadAppOpenAd(@NonNull final PAGMAppOpenAdConfiguration configuration, final @NonNull PAGMAdLoadCallback<PAGMAppOpenAd> callback) {
        PAGMUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // App-open ads have no sub-type switch, so one class handles every
                    // configuration.
                    new GAMAppOpenAd(configuration, callback);
                } catch (Throwable e) {
                    // The failure is reported to the caller before it is logged, as in the other
                    // load methods.
                    callback.onFailure(new PAGMErrorModel(GAMUtils.ERROR_ADN_INTERNAL_THROWABLE, "Failed to load banner ad from ADN, internal error: " + e.getMessage()));
                    PAGMLog.e(TAG, "loadAppOpenAd", e.getMessage());
                }
            }
        });
    }

    @Override
    public String getAdapterVersion() {
        // Comes from the generated BuildConfig, so it changes only with a rebuild of the adapter.
        return BuildConfig.ADAPTER_VERSION;
    }

}
