/*
 * Connects Chartboost to the PAGM mediation layer: it starts the Chartboost SDK once per process
 * and routes banner, rewarded and interstitial requests to their ad classes. Initialization state
 * is static and shared by all adapter instances. started marks a finished successful start,
 * initialized marks a start that is running or done, and pendingCallbacks collects callers waiting
 * on the running start. initialize decides under the lock whether to answer at once, start the SDK
 * or just wait, and completeInitialization gives every waiting caller the same result.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.chartboost;

import android.content.Context;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ad.ChartboostBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ad.ChartboostInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ad.ChartboostInterstitialRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.chartboost.ad.ChartboostRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChartboostMediationAdapter extends PAGMAdapter {

    /**
     * Static, so only one start sequence runs at a time per process however many adapter instances
     * exist, and it runs again only after a failure; compareAndSet lets only one of several
     * concurrent first calls proceed.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean();

    /** Callbacks waiting for the running start sequence; guarded by itself, as is started. */
    private static final List<PAGMInitializationCompleteCallback> pendingCallbacks = new ArrayList<>();
    /**
     * Set only on success and never cleared, so after the first successful start every later
     * initialize is answered immediately.
     */
    private static boolean started;

    /**
     * Ends a start attempt. The waiting list is copied and cleared under the lock, so callers
     * arriving later join a fresh round, and on failure initialized is reset so the next
     * initialize starts again. Callbacks run after the lock is released, so caller code never runs
     * while it is held.
     */
    private static void completeInitialization(@Nullable PAGMErrorModel error) {
        List<PAGMInitializationCompleteCallback> callbacks;
        synchronized (pendingCallbacks) {
            callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
            if (error == null) {
                started = true;
            } else {
                initialized.set(false);
            }
        }
        for (PAGMInitializationCompleteCallback pending : callbacks) {
            if (error == null) {
                pending.onInitializationSucceeded();
            } else {
                pending.onInitializationFailed(error);
            }
        }
    }

    @Override
    public String getSDKVersionInfo() {
        return Chartboost.getSDKVersion();
    }

    @Override
    public void initialize(@NonNull PAGMInitConfiguration configuration, @NonNull PAGMInitializationCompleteCallback callback) {
        boolean alreadyStarted;
        boolean startNow;
        // Trace: the first call finds started false, queues its callback and wins compareAndSet,
        // so it starts the SDK. A second call during that start also queues but loses
        // compareAndSet and only waits. A call after success sees started true and is answered
        // directly without queuing.
        synchronized (pendingCallbacks) {
            alreadyStarted = started;
            if (!alreadyStarted) {
                pendingCallbacks.add(callback);
            }
            startNow = !alreadyStarted && initialized.compareAndSet(false, true);
        }
        if (alreadyStarted) {
            callback.onInitializationSucceeded();
            return;
        }
        // Only the caller that won compareAndSet reads the parameters; the others are answered
        // from completeInitialization.
        if (startNow) {
            Context context = configuration.getContext();
            BaseBundle serverParameters = configuration.getServerParameters();
            String appId = serverParameters.getString(ChartboostAdapterutils.KEY_APP_ID);
            String appKey = serverParameters.getString(ChartboostAdapterutils.KEY_APP_KEY);

            // Validation failures go through completeInitialization, so every queued caller gets
            // the error and initialized is reset for a retry.
            if (context == null) {
                completeInitialization(ChartboostAdapterutils.getAdapterError(ChartboostAdapterutils.ERROR_INVALID_CONTEXT));
                return;
            }

            if (TextUtils.isEmpty(appId)) {
                completeInitialization(ChartboostAdapterutils.getAdapterError(ChartboostAdapterutils.ERROR_INVALID_APP_ID));
                return;
            }

            if (TextUtils.isEmpty(appKey)) {
                completeInitialization(ChartboostAdapterutils.getAdapterError(ChartboostAdapterutils.ERROR_INVALID_APP_KEY));
                return;
            }
            // Privacy flags are pushed before startWithAppId, so they are in place when the SDK
            // starts.
            ChartboostAdapterutils.updatePrivacyStatus(context, configuration.getGdprConsent(), configuration.getDoNotSell(), configuration.getChildDirected());
            Chartboost.startWithAppId(context, appId, appKey, new StartCallback() {
                @Override
                public void onStartCompleted(@Nullable StartError startError) {
                    if (startError == null) {
                        completeInitialization(null);
                    } else {
                        // Chartboost's own error code and description are carried into the PAGM
                        // error.
                        PAGMErrorModel error = new PAGMErrorModel(startError.getCode().getErrorCode(), startError.toString());
                        completeInitialization(error);
                    }
                }
            });
        }
    }

    @Override
    public void loadBannerAd(@NonNull PAGMBannerAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMBannerAd> callback) {
        // The instance is not kept here; the callback passed to it is the only link back to the
        // caller.
        new ChartboostBannerAd(configuration, callback);
    }

    @Override
    public void loadRewardAd(@NonNull PAGMRewardAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMRewardAd> callback) {
        new ChartboostRewardAd(configuration, callback);
    }

    @Override
    public void loadInterstitialAd(@NonNull PAGMInterstitialAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        // A missing sub_ad_type defaults to 16; only 17 selects the rewarded-interstitial class,
        // and every other value selects the plain interstitial.
        int subType = configuration.getServerParameters().getInt("sub_ad_type", 16);
        if (subType == 17) {
            new ChartboostInterstitialRewardAd(configuration, callback);
        } else {
            new ChartboostInterstitialAd(configuration, callback);
        }
    }

    @Nullable
    @Override
    public PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(@NonNull Context context) {
        // Returns the same fixed list whatever context is passed.
        return ChartboostAdapterutils.getBannerSizeCollection();
    }

    @Override
    public String getAdapterVersion() {
        // Read from BuildConfig, the same value getMediationInfo reports to Chartboost.
        return BuildConfig.ADAPTER_VERSION;
    }
}
