/*
 * Connects the mediation layer to the Mintegral SDK: it produces bidding tokens, runs one shared
 * SDK setup, applies privacy flags, and builds an ad object for each load request. Setup state is
 * static and shared by every adapter instance. The `initialized` flag, the `initCallbacks` queue
 * and `initSucceeded` work together so that only one setup is in flight. Callers waiting on that
 * setup are answered together by `finishInit`. Privacy consent and do-not-sell are applied before
 * `sdk.init`, and COPPA right after it returns. Each load method constructs a format-specific ad
 * from its configuration, then posts work to either the UI thread or the child handler.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.mintegral;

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
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralInterstitialRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralNativeBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.mintegral.ad.MintegralRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.rtb.PAGMRtbCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.rtb.PAGMRtbConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.foundation.same.net.Aa;
import com.mbridge.msdk.mbbid.out.BidConstants;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * Pangle's open mediation ADN adapter.
 **/
public class MintegralMediationAdapter extends PAGMAdapter {

    /**
     * Set to true by the call that claims the setup, and set back to false only by a failed
     * finishInit. After a success it stays true, so no later call can start a second setup.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean();

    /**
     * Static and public, so this map and the interstitial map below are shared by all adapter
     * instances and keyed by String.
     */
    public static final Map<String, MBRewardVideoHandler> S_REWARD_VIDEO_HANDLER_HASH_MAP = new HashMap<>();

    public static final Map<String, MBNewInterstitialHandler> S_INTERSTITIAL_VIDEO_HANDLER_HASH_MAP = new HashMap<>();

    /**
     * Assigned on each initialize call that gets past parameter reading, and read later by the
     * posted setup runnable when it builds the SDK configuration map.
     */
    private String appId;

    private String appKey;

    /**
     * Holds callbacks waiting on the in-flight setup, and also serves as the lock that guards
     * initSucceeded and the decision to start a setup.
     */
    private static final List<PAGMInitializationCompleteCallback> initCallbacks = new ArrayList<>();

    /**
     * Read and written only while holding the initCallbacks lock in this class.
     */
    private static boolean initSucceeded;

    /**
     * Passing null reports success and anything else reports failure. The state is updated and the
     * queue drained under the lock, but the callbacks run outside it. A callback that calls
     * initialize again therefore sees the final state: after success it is answered at once, and
     * after failure it can claim a fresh setup.
     */
    private static void finishInit(PAGMErrorModel error) {
        List<PAGMInitializationCompleteCallback> callbacks;
        synchronized (initCallbacks) {
            initSucceeded = error == null;
            if (error != null) {
                initialized.set(false);
            }
            // Copying before clearing means each queued callback is answered exactly once per
            // finishInit. Callbacks added after this point wait for the next setup.
            callbacks = new ArrayList<>(initCallbacks);
            initCallbacks.clear();
        }
        for (PAGMInitializationCompleteCallback c : callbacks) {
            if (error == null) {
                c.onInitializationSucceeded();
            } else {
                c.onInitializationFailed(error);
            }
        }
    }

    /**
     * The token is the buyer UID that BidManager returns for the given format, unit and placement.
     * A null or empty UID is reported as adapter error 107 instead of being passed on.
     */
    @Override
    public void getBiddingToken(PAGMRtbConfiguration config, PAGMRtbCallback callback) {
        BaseBundle serverParameters = config.getServerParameters();
        // The adn_slot_id value is sent under the unit-id key, and adn_unit_id under the
        // placement-id key.
        String adUnitId = serverParameters.getString("adn_slot_id");
        String placementId = serverParameters.getString("adn_unit_id");
        // A missing ad_type reads as -1, which toMTGAdType turns into "-1".
        int adFormat = serverParameters.getInt("ad_type", -1);
        Map<String, String> bidParams = new HashMap<>();
        bidParams.put(BidConstants.BID_FILTER_KEY_AD_TYPE, toMTGAdType(adFormat));
        bidParams.put(BidConstants.BID_FILTER_KEY_UNIT_ID, adUnitId);
        bidParams.put(BidConstants.BID_FILTER_KEY_PLACEMENT_ID, placementId);
        final String bidResponse = BidManager.getBuyerUid(config.getContext(), bidParams);
        if (TextUtils.isEmpty(bidResponse)) {
            callback.onFailure(MintegralAdapterUtils.getAdapterError(107));
            return;
        }
        callback.onSuccess(bidResponse);
    }

    /**
     * Maps mediation format numbers to bid filter values: 1 is banner, 5 native, 7 reward video
     * and 8 interstitial video. Any other number, for example 3 or -1, yields the string "-1".
     */
    private String toMTGAdType(int adFormat) {
        switch (adFormat) {
            case 1:
                return BidConstants.BID_FILTER_VALUE_AD_TYPE_BANNER;
            case 5:
                return BidConstants.BID_FILTER_VALUE_AD_TYPE_NATIVE;
            case 8:
                return BidConstants.BID_FILTER_VALUE_AD_TYPE_INTERSTITIAL_VIDEO;
            case 7:
                return BidConstants.BID_FILTER_VALUE_AD_TYPE_REWARD_VIDEO;
            default:
                return "-1";
        }
    }

    @Override
    public void initialize(@NonNull final PAGMInitConfiguration configuration, @NonNull final PAGMInitializationCompleteCallback callback) {
        // The guard is static, so only one SDK setup runs at a time. Calls made while it runs are
        // answered when it completes, and calls after a success are answered at once. The app key
        // and app ID are checked first, and a failed setup clears the flag so a later call can retry.
        BaseBundle serverParameters = configuration.getServerParameters();
        // Captured as final so the posted runnable can use the same context.
        final Context context = configuration.getContext();
        // These are instance fields, assigned on every call that reaches this point.
        appKey = serverParameters.getString("app_key");
        appId = serverParameters.getString("app_id");
        // The key is checked before the ID. These early failures go only to this callback, are
        // never queued, and leave the shared setup state untouched.
        if (TextUtils.isEmpty(appKey)) {
            callback.onInitializationFailed(MintegralAdapterUtils.getAdapterError(101));
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            callback.onInitializationFailed(MintegralAdapterUtils.getAdapterError(102));
            return;
        }
        boolean done;
        boolean start = false;
        // Worked trace: call A finds initSucceeded false, queues itself and wins the
        // compareAndSet, so it starts setup. Call B arrives mid-setup, queues itself and loses the
        // compareAndSet, so it just waits. Call C comes after success, sees done true and is never
        // queued.
        synchronized (initCallbacks) {
            done = initSucceeded;
            if (!done) {
                initCallbacks.add(callback);
                start = initialized.compareAndSet(false, true);
            }
        }
        // The immediate success is delivered after the lock is released, matching how finishInit
        // calls out.
        if (done) {
            callback.onInitializationSucceeded();
        }
        if (start) {//SDK初始化只调用一次
            // Any of the three reflective exceptions is only printed. Initialization continues to
            // the SDK setup either way.
            try {
                // The declared method "b" is looked up by name with one String parameter, and
                // setAccessible allows calling it whatever its visibility. This runs synchronously
                // on the caller's thread before the setup is posted.
                Aa aa = new Aa();
                Method method = Aa.class.getDeclaredMethod("b", String.class);
                method.setAccessible(true);
                method.invoke(aa, "Y+H6DFttYrPQYcIBf2KwJQKQYrN=");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            // Setup runs on the child handler, so initialize returns before the SDK finishes.
            // Results reach the queued callbacks later through the SDK listener or the catch
            // below.
            PAGMUtils.getChildHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
                        //在SDK初始化前设置隐私信息
                        privacySettingBeforeInit(
                                context,
                                sdk,
                                configuration.getDoNotSell(),
                                configuration.getGdprConsent());

                        // appId and appKey are read from this instance's fields at the moment the
                        // runnable runs.
                        Map<String, String> map = sdk.getMBConfigurationMap(appId, appKey);
                        sdk.init(map, context, new SDKInitStatusListener() {
                            @Override
                            public void onInitSuccess() {
                                // Waiting callbacks are answered before PA consent is applied. The
                                // failure path below applies it too, so it is set whether or not
                                // init succeeds.
                                finishInit(null);
                                MintegralAdapterUtils.setPAConsent(configuration.getPaConsent());
                            }

                            @Override
                            public void onInitFail(String reason) {
                                // The SDK's failure reason is turned into an ADN error model, and
                                // that same error goes to every waiting callback.
                                finishInit(MintegralAdapterUtils.getAdnError(reason));
                                MintegralAdapterUtils.setPAConsent(configuration.getPaConsent());
                                PAGMLog
                                        .e(
                                                "mintegral_in_pangle",
                                                "Mintegral onInitFail(), " +
                                                        "reason is: ",
                                                reason
                                        );
                            }
                        });

                        //在SDK初始化后设置隐私信息
                        privacySettingAfterInit(
                                context,
                                sdk,
                                configuration.getChildDirected());
                    } catch (Throwable initError) {
                        // Any throwable from SDK access, privacy setup or init becomes error 108
                        // with its message. Through finishInit it also clears the initialized
                        // flag, so a later initialize can retry.
                        finishInit(new PAGMErrorModel(
                                108,
                                "Failed to init ADN, internal error: "
                                        + initError.getMessage()));
                        PAGMLog.e("mintegral_in_pangle", "init mintegral fail", initError.getMessage());
                    }
                }
            });
        }
    }

    /**
     * A missing sub_ad_type reads as 3. Only 4 selects the native-style banner, which is posted to
     * the UI thread; every other value uses the standard banner on the child handler.
     */
    @Override
    public void loadBannerAd(@NonNull PAGMBannerAdConfiguration configuration, @NonNull final PAGMAdLoadCallback<PAGMBannerAd> callback) {
        int subAdType = configuration.getServerParameters().getInt("sub_ad_type", 3);
        if (subAdType == 4) {
            // The ad object is built on the calling thread before anything is posted, so its
            // constructor runs outside the runnable's try block.
            final MintegralNativeBannerAd nativeBannerAd = new MintegralNativeBannerAd(configuration, callback);
            PAGMUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        MintegralNativeBannerAd ad = nativeBannerAd;
                    } catch (Throwable loadError) {
                        // Load failures caught here use code 108 with an internal-error message,
                        // the same code that setup failures use.
                        callback.onFailure(new PAGMErrorModel(
                                108,
                                "Failed to load ad from ADN, internal error: "
                                        + loadError.getMessage()));
                        PAGMLog.e("mintegral_in_pangle", "loadBannerAd-1", loadError.getMessage());
                    }
                }
            });

        } else {
            final MintegralBannerAd mintegralBannerAd = new MintegralBannerAd(configuration, callback);
            PAGMUtils.getChildHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        MintegralBannerAd ad = mintegralBannerAd;
                    } catch (Throwable loadError) {
                        callback.onFailure(new PAGMErrorModel(
                                108,
                                "Failed to load ad from ADN, internal error: "
                                        + loadError.getMessage()));
                        PAGMLog.e("mintegral_in_pangle", "loadBannerAd-2", loadError.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Native ads are always built on the calling thread and then posted to the UI thread, unlike
     * rewarded and interstitial ads, which use the child handler.
     */
    @Override
    public void loadNativeAd(@NonNull PAGMNativeAdConfiguration configuration, @NonNull final PAGMAdLoadCallback<PAGMNativeAd> callback) {
        final MintegralNativeAd mintegralNativeAd = new MintegralNativeAd(configuration, callback);
        PAGMUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    MintegralNativeAd ad = mintegralNativeAd;
                } catch (Throwable loadError) {
                    callback.onFailure(new PAGMErrorModel(
                            108,
                            "Failed to load ad from ADN, internal error: "
                                    + loadError.getMessage()));
                    PAGMLog.e("mintegral_in_pangle", "loadNativeAd", loadError.getMessage());
                }
            }
        });

    }

    /**
     * The rewarded ad is built on the calling thread, and the follow-up runnable goes to the child
     * handler.
     */
    @Override
    public void loadRewardAd(@NonNull PAGMRewardAdConfiguration configuration, @NonNull final PAGMAdLoadCallback<PAGMRewardAd> callback) {
        final MintegralRewardAd mintegralRewardAd = new MintegralRewardAd(configuration, callback);
        PAGMUtils.getChildHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    MintegralRewardAd ad = mintegralRewardAd;
                } catch (Throwable loadError) {
                    callback.onFailure(new PAGMErrorModel(
                            108,
                            "Failed to load ad from ADN, internal error: "
                                    + loadError.getMessage()));
                    PAGMLog.e("mintegral_in_pangle", "loadRewardAd", loadError.getMessage());
                }
            }
        });
    }

    /**
     * A missing sub_ad_type reads as 16. Only 17 selects the interstitial-reward variant; any
     * other value builds the plain interstitial. Both variants post to the child handler and log
     * under the same tag.
     */
    @Override
    public void loadInterstitialAd(@NonNull PAGMInterstitialAdConfiguration configuration, @NonNull final PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        BaseBundle serverParameters = configuration.getServerParameters();
        int subAdType = serverParameters.getInt("sub_ad_type", 16);
        if (subAdType == 17) {
            final MintegralInterstitialRewardAd mintegralInterstitialAd = new MintegralInterstitialRewardAd(configuration, callback);
            PAGMUtils.getChildHandler().post(new Runnable() {

                @Override
                public void run() {
                    try {
                        MintegralInterstitialRewardAd ad = mintegralInterstitialAd;
                    } catch (Throwable loadError) {
                        callback.onFailure(new PAGMErrorModel(
                                108,
                                "Failed to load ad from ADN, internal error: "
                                        + loadError.getMessage()));
                        PAGMLog.e("mintegral_in_pangle", "loadInterstitialAd", loadError.getMessage());
                    }
                }
            });
        } else {
            final MintegralInterstitialAd mintegralInterstitialAd = new MintegralInterstitialAd(configuration, callback);
            PAGMUtils.getChildHandler().post(new Runnable() {

                @Override
                public void run() {
                    try {
                        MintegralInterstitialAd ad = mintegralInterstitialAd;
                    } catch (Throwable loadError) {
                        callback.onFailure(new PAGMErrorModel(
                                108,
                                "Failed to load ad from ADN, internal error: "
                                        + loadError.getMessage()));
                        PAGMLog.e("mintegral_in_pangle", "loadInterstitialAd", loadError.getMessage());
                    }
                }
            });
        }
    }

    /**
     * -1 means unset, and an unset value is not passed to the SDK. Consent is reduced to 1 or 0:
     * for example, gdprConsent 1 gives 1, while 0 or 2 give 0. Likewise doNotSell 1 gives true and
     * any other set value gives false.
     */
    private void privacySettingBeforeInit(@NonNull Context context, @NonNull MBridgeSDK sdk, int doNotSell, int gdprConsent) {

        if (gdprConsent != -1) {
            sdk.setConsentStatus(context,
                    gdprConsent == 1 ?
                            1 :
                            0);
        }

        if (doNotSell != -1) {//不售卖我的信息标识（美国隐私法案）
            sdk.setDoNotTrackStatus(context, doNotSell == 1);
        }
    }

    /**
     * Called after sdk.init returns, which can be before the init listener fires. childDirected 1
     * sets COPPA on, 0 or any other set value sets it off, and -1 leaves it untouched.
     */
    private void privacySettingAfterInit(@NonNull Context context, @NonNull MBridgeSDK sdk, int childDirected) {
        if (childDirected != -1) {
            sdk.setCoppaStatus(context, childDirected == 1);
        }
    }

    @Nullable
    @Override
    public PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(@NonNull Context context) {
        // The supported sizes come entirely from MintegralAdapterUtils; this adapter adds no
        // filtering of its own.
        return MintegralAdapterUtils.getBannerSizeCollection();
    }

    /**
     * Get the integrated ADN adapter version.
     *
     * @return Return ADN adapter version.
     */
    @Override
    public String getAdapterVersion() {
        // A fixed literal, not queried from the SDK at runtime.
        return "16.9.11.2";
    }

    /**
     * Get the integrated ADN SDK version.
     *
     * @return Return ADN SDK version.
     */
    @Override
    public String getSDKVersionInfo() {
        // Also a fixed literal, kept separately from the adapter version above.
        return "MAL_16.9.11";
    }
}
