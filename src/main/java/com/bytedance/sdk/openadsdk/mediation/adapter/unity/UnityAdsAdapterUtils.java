/*
 * Converts Unity Ads error enums into the mediation layer's integer codes, pushes privacy settings
 * into Unity's MetaData, and lists the banner sizes the adapter offers. Each error family has its
 * own hundred-range, using the base value when no case matches and base plus one upward for the
 * listed constants. That puts banner errors in the 200s, initialization errors in the 300s, load
 * errors in the 400s and show errors in the 500s.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.unity;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;
import com.unity3d.services.banners.BannerErrorInfo;

import java.util.ArrayList;
import java.util.List;

public class UnityAdsAdapterUtils {

  public static final String KEY_APP_KEY = "app_id";
  public static final String KEY_PLACEMENT_ID = "adn_slot_id";

  /**
   * These adapter-side codes are passed in PAGMErrorModel and sit below the 200 range used for
   * mapped Unity errors.
   */
  public static int ERROR_INVALID_SERVER_PARAMETERS = 1;
  public static int ERROR_CONTEXT_NOT_ACTIVITY = 2;
  public static int ERROR_BANNER_SIZE_MISMATCH = 3;

  //region banner error
  public static int getMediationErrorCode(@NonNull BannerErrorInfo errorInfo) {
    // This default is returned when the error code matches none of the cases; for example, NO_FILL
    // gives 204.
    int code = 200;
    switch (errorInfo.errorCode) {
      case UNKNOWN:
        code = 201;
        break;
      case NATIVE_ERROR:
        code = 202;
        break;
      case WEBVIEW_ERROR:
        code = 203;
        break;
      case NO_FILL:
        code = 204;
        break;
    }
    return code;
  }
  //endregion

  //region initialized error
  public static int getMediationErrorCode(@NonNull UnityAds.UnityAdsInitializationError error) {
    int code = 300;
    switch (error) {
      case INTERNAL_ERROR:
        code = 301;
        break;
      case INVALID_ARGUMENT:
        code = 302;
        break;
      case AD_BLOCKER_DETECTED:
        code = 303;
        break;
    }
    return code;
  }
  //endregion

  //region Load error
  public static int getMediationErrorCode(@NonNull UnityAds.UnityAdsLoadError error) {
    int code = 400;
    switch (error) {
      case INITIALIZE_FAILED:
        code = 401;
        break;
      case INTERNAL_ERROR:
        code = 402;
        break;
      case INVALID_ARGUMENT:
        code = 403;
        break;
      case NO_FILL:
        code = 404;
        break;
      case TIMEOUT:
        code = 405;
        break;
    }
    return code;
  }
  //endregion

  //region Show error
  public static int getMediationErrorCode(@NonNull UnityAds.UnityAdsShowError error) {
    int code = 500;
    switch (error) {
      case NOT_INITIALIZED:
        code = 501;
        break;
      case NOT_READY:
        code = 502;
        break;
      case VIDEO_PLAYER_ERROR:
        code = 503;
        break;
      case INVALID_ARGUMENT:
        code = 504;
        break;
      case NO_CONNECTION:
        code = 505;
        break;
      case ALREADY_SHOWING:
        code = 506;
        break;
      case INTERNAL_ERROR:
        code = 507;
        break;
    }
    return code;
  }
  //endregion

  //region update privacy
  public static void updatePrivacyConsent(@NonNull Context context, int childDirected, int doNotSell, int gdprConsent) {
    // Each setting treats -1 as "leave unchanged", and each setting that is written is committed
    // straight away, so one call can make up to three commits.
    MetaData metaData = new MetaData(context);
    if (gdprConsent != -1) {
      metaData.set("gdpr.consent", gdprConsent == 1);
      metaData.commit();
    }
    if (doNotSell != -1) {
      // The mapping is inverted: doNotSell 0 writes privacy.consent true, and doNotSell 1 writes
      // false.
      metaData.set("privacy.consent", doNotSell == 0);
      metaData.commit();
    }
    if (childDirected != -1) {
      // childDirected 1 marks the user as nonbehavioral, and any other value except -1 writes
      // false.
      metaData.set("user.nonbehavioral", childDirected == 1);
      metaData.commit();
    }

  }
  //endregion

  public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollections() {
    // Builds four fixed sizes, width before height and 320x50 first, as a new list on every call.
    List<PAGMBannerSize> sizes = new ArrayList<>();
    sizes.add(new PAGMBannerSize(320, 50));
    sizes.add(new PAGMBannerSize(300, 250));
    sizes.add(new PAGMBannerSize(728, 90));
    sizes.add(new PAGMBannerSize(468, 60));
    return new PAGMBannerUtils.PAGMBannerCollection(sizes, true);
  }
}
