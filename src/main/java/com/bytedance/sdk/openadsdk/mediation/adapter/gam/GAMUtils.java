/*
 * Builds Ad Manager ad requests from a PAGMAdConfiguration and keeps the process-wide MobileAds
 * RequestConfiguration in step with it. Each createAdRequest call first merges test device IDs and
 * the child-directed tag into the global configuration, then sets privacy flags in the AdMob
 * network-extras bundle. The static sChildDirected value is shared by every request, so the
 * child-directed tag is rewritten only when it changes. The class also resolves the mute status,
 * letting the configuration's value win over the GLOBAL_MUTE extra, and supplies fixed banner
 * sizes by device class.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.gam;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.common.util.DeviceProperties;

import java.util.ArrayList;
import java.util.List;

public class GAMUtils {
    public static final String KEY_AD_UNIT_ID = "adn_slot_id";

    /**
     * 错误码
     */
    public static final int ERROR_INVALID_SERVER_PARAMETERS = 101;
    public static final int ERROR_AD_SHOW_FAIL = 102;
    public static final int ERROR_BANNER_SIZE_INVALID = 103;

    /**
     * Internal error of ADN (Advertising Network)
     */
    public static final int ERROR_ADN_INTERNAL_THROWABLE = 104;

    /**
     * Last child-directed value written to the global configuration, shared by all requests in the
     * process. It starts at -1, so a first configuration with 1 or 0 forces a write, while one
     * with -1 does not.
     */
    private static int sChildDirected = -1;


    @NonNull
    public static AdManagerAdRequest createAdRequest(@NonNull PAGMAdConfiguration adConfiguration) {
        // Runs before the request is built, so the updated global configuration applies to this
        // request.
        setRequestConfig(adConfiguration);
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        builder.setRequestAgent("pangleglobal");
        Bundle extras = new Bundle();
        // -1 means unset and leaves rdp out. Any other value is passed through unchanged, e.g. 1
        // gives rdp=1.
        if (adConfiguration.getDoNotSell() != -1) {
            extras.putInt("rdp", adConfiguration.getDoNotSell());
        }
        // Only an explicit 0 adds npa=1. Every other consent value leaves the extra out.
        if (adConfiguration.getGdprConsent() == 0) {
            extras.putString("npa", "1");
        }
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        return builder.build();
    }

    /**
     * Muted flag
     */
    public static int getMuteAudioStatus(@NonNull PAGMAdConfiguration adConfiguration) {
        // -1 is returned when neither the configuration nor the extras give a value.
        int status = -1;
        BaseBundle bundle = adConfiguration.getMediationExtras();
        int muteStatus = adConfiguration.getMuteStatus();
        // The GLOBAL_MUTE extra is read only when the configuration reports -1.
        // GAMExtras.Builder.setGlobalMute stores it as 1 or 0.
        if (muteStatus != -1) {
            status = muteStatus;
        } else {
            if (bundle != null && bundle.containsKey(GAMExtras.Keys.GLOBAL_MUTE)) {
                status = bundle.getInt(GAMExtras.Keys.GLOBAL_MUTE);
            }
        }
        PAGMLog.e("gam_in_pangle", "gam muteStatus is : ", status);
        return status;
    }


    /**
     * Pass parameters to ADN
     *
     * @param adConfiguration PAGMAdConfiguration
     */
    private static void setRequestConfig(@NonNull PAGMAdConfiguration adConfiguration) {
        boolean isNeedSetting = false;
        Bundle mMediationExtra = adConfiguration.getMediationExtras();
        // Starting from the current global configuration keeps settings made elsewhere when it is
        // replaced below.
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        // PAG extras params
        if (mMediationExtra.containsKey(GAMExtras.Keys.TEST_DEVICE_IDS)) {
            isNeedSetting = true;
            // The extras are appended to the IDs already configured, and duplicates are not
            // filtered out.
            List<String> testDeviceIds = MobileAds.getRequestConfiguration().getTestDeviceIds();
            ArrayList<String> testDeviceIdsExtras = mMediationExtra.getStringArrayList(GAMExtras.Keys.TEST_DEVICE_IDS);
            if (testDeviceIdsExtras != null) {
                testDeviceIds.addAll(testDeviceIdsExtras);
            }
            builder.setTestDeviceIds(testDeviceIds);
        }
        // Example: the first call with 1 finds -1 != 1, so it tags 1 and caches it. A later call
        // with 1 skips this block, and a call with 0 rewrites the tag.
        if (sChildDirected != adConfiguration.getChildDirected()) {
            isNeedSetting = true;
            sChildDirected = adConfiguration.getChildDirected();
            switch (adConfiguration.getChildDirected()) {
                case 1:
                    builder.setTagForChildDirectedTreatment(1).build();
                    break;
                case 0:
                    builder.setTagForChildDirectedTreatment(0).build();
                    break;
                // Any value other than 1 or 0 maps to the unspecified tag, -1.
                default:
                    builder.setTagForChildDirectedTreatment(-1).build();
                    break;
            }
        }
        // The global configuration is replaced only when test IDs were supplied or the
        // child-directed value changed.
        if (isNeedSetting) {
            MobileAds.setRequestConfiguration(builder.build());
        }
    }

    /**
     * Tablets get 468x60 and 728x90. Other devices get 320x50, 320x100 and 300x250.
     */
    public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollections(Context context) {
        ArrayList<PAGMBannerSize> sizeList = new ArrayList<>();
        if (DeviceProperties.isTablet(context)) {
            sizeList.add(new PAGMBannerSize(468, 60));
            sizeList.add(new PAGMBannerSize(728, 90));
        } else {
            sizeList.add(new PAGMBannerSize(320, 50));
            sizeList.add(new PAGMBannerSize(320, 100));
            sizeList.add(new PAGMBannerSize(300, 250));
        }
        return new PAGMBannerUtils.PAGMBannerCollection(sizeList, true);
    }
}
