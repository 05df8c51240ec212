/*
 * Connects the mediation framework to the Unity Ads SDK: it initializes the SDK, reports the SDK
 * and adapter versions, and hands each ad request to a Unity ad class. A static flag records that
 * an initialization has been started. The first caller claims it, writes privacy consent and calls
 * UnityAds.initialize. A missing game id or a failure reported by the SDK's listener clears the
 * flag. Load requests only construct the matching ad object and do not check whether
 * initialization has finished.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.unity;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.unity.ad.UnityBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.unity.ad.UnityInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.unity.ad.UnityRewardedAd;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.util.concurrent.atomic.AtomicBoolean;

public class UnityMediationAdapter extends PAGMAdapter {

  /**
   * The flag is static, so every adapter instance shares it; true means an initialization was
   * started and has not since failed.
   */
  private static final AtomicBoolean initialized = new AtomicBoolean();

  @Override
  public String getSDKVersionInfo() {
    return UnityAds.getVersion();
  }

  @Override
  public void initialize(@NonNull PAGMInitConfiguration configuration, @NonNull PAGMInitializationCompleteCallback callback) {
    // The flag is claimed before any check and released again when initialization fails, so a
    // later call can retry. Calls made while the flag is held are answered through the SDK.
    if (initialized.compareAndSet(false, true)) {
      String gameId = configuration.getServerParameters().getString(UnityAdsAdapterUtils.KEY_APP_KEY);
      Context context = configuration.getContext();
      // Consent is written before the game id check, so it is applied even when this call then
      // fails for a missing id.
      UnityAdsAdapterUtils.updatePrivacyConsent(context, configuration.getChildDirected(), configuration.getDoNotSell(), configuration.getGdprConsent());
      if (TextUtils.isEmpty(gameId)) {
        initialized.set(false);
        callback.onInitializationFailed(new PAGMErrorModel(UnityAdsAdapterUtils.ERROR_INVALID_SERVER_PARAMETERS, "Missing or invalid game id"));
        return;
      }
      UnityAds.initialize(context, gameId, configuration.isDebug(), createInitListener(callback));
    } else if (UnityAds.isInitialized()) {
      callback.onInitializationSucceeded();
    } else {
      // Here the flag is held but the SDK is not yet initialized, so the request goes to
      // UnityAds.initialize again with its own listener; privacy consent is not rewritten, and a
      // missing id here leaves the flag unchanged.
      String gameId = configuration.getServerParameters().getString(UnityAdsAdapterUtils.KEY_APP_KEY);
      if (TextUtils.isEmpty(gameId)) {
        callback.onInitializationFailed(new PAGMErrorModel(UnityAdsAdapterUtils.ERROR_INVALID_SERVER_PARAMETERS, "Missing or invalid game id"));
        return;
      }
      UnityAds.initialize(configuration.getContext(), gameId, configuration.isDebug(), createInitListener(callback));
    }
  }

  /**
   * Each call gets a listener bound to its own callback, and a failure resets the shared flag so
   * the next initialize call takes the first branch again.
   */
  private static IUnityAdsInitializationListener createInitListener(final PAGMInitializationCompleteCallback callback) {
    return new IUnityAdsInitializationListener() {
      @Override
      public void onInitializationComplete() {
        callback.onInitializationSucceeded();
      }

      @Override
      public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        initialized.set(false);
        callback.onInitializationFailed(new PAGMErrorModel(UnityAdsAdapterUtils.getMediationErrorCode(error), message));
      }
    };
  }

  @Override
  public void loadBannerAd(@NonNull PAGMBannerAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMBannerAd> callback) {
    // The adapter does not keep the new ad object; the object receives the configuration and the
    // callback through which results reach the caller.
    new UnityBannerAd(configuration, callback);
  }

  @Override
  public void loadRewardAd(@NonNull PAGMRewardAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMRewardAd> callback) {
    new UnityRewardedAd(configuration, callback);
  }

  @Override
  public void loadInterstitialAd(@NonNull PAGMInterstitialAdConfiguration configuration, @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
    new UnityInterstitialAd(configuration, callback);
  }

  @Override
  public PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(@NonNull Context context) {
    // Every context gets the same four fixed sizes, because the context argument is not used.
    return UnityAdsAdapterUtils.getBannerSizeCollections();
  }

  @Override
  public String getAdapterVersion() {
    return BuildConfig.ADAPTER_VERSION;
  }
}
