/*
 * Holds the Chartboost adapter's server-parameter keys and error codes. Its helpers turn an error
 * code into a PAGMErrorModel, push PAGM privacy flags into Chartboost, describe this mediation to
 * Chartboost and list the banner sizes Chartboost supports.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.chartboost;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.privacy.model.CCPA;
import com.chartboost.sdk.privacy.model.COPPA;
import com.chartboost.sdk.privacy.model.GDPR;

import java.util.ArrayList;
import java.util.List;

public class ChartboostAdapterutils {
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_AD_SLOT_ID = "adn_slot_id";
    public static final int ERROR_INVALID_CONTEXT = 100;
    public static final int ERROR_INVALID_APP_ID = 101;
    public static final int ERROR_INVALID_APP_KEY = 102;
    public static final int ERROR_INVALID_AD_SLOT_ID = 103;
    public static final int ERROR_INVALID_BANNER_SIZE = 104;
    public static final String TAG = "chartboost_in_pangle";

    /**
     * Codes 100 to 104 get a fixed message; any other code falls to the default text, and the code
     * itself is kept in the model's code field.
     */
    public static PAGMErrorModel getAdapterError(int errorCode) {
        String message;
        switch (errorCode) {
            case ERROR_INVALID_CONTEXT:
                message = "context might be null";
                break;
            case ERROR_INVALID_APP_ID:
                message = "invalid app id";
                break;
            case ERROR_INVALID_APP_KEY:
                message = "invalid app key";
                break;
            case ERROR_INVALID_AD_SLOT_ID:
                message = "invalid ad slot id";
                break;
            case ERROR_INVALID_BANNER_SIZE:
                message = "invalid banner size";
                break;
            default:
                message = "Chartboost Adapter error Code: ";
        }
        return new PAGMErrorModel(errorCode, message);
    }

    /**
     * Each flag uses -1 for unset, and then no consent is sent for it. The init caller passes GDPR
     * consent, do-not-sell and child-directed values in that order.
     */
    public static void updatePrivacyStatus(Context context, int gdpr, int ccpa, int coppa) {
        PAGMLog.e(TAG, "gdpr: ", gdpr, ", ccpa: ", ccpa, ", coppa: ", coppa);

        if (gdpr != -1) {
            // 1 means behavioral consent; any other set value, such as 0, gives non-behavioral.
            GDPR gdprBridge = new GDPR(gdpr == 1 ? GDPR.GDPR_CONSENT.BEHAVIORAL : GDPR.GDPR_CONSENT.NON_BEHAVIORAL);
            Chartboost.addDataUseConsent(context, gdprBridge);
        }
        if (ccpa != -1) {
            // The value is a do-not-sell flag, so 0 allows the sale (OPT_IN_SALE) and any other
            // set value, such as 1, opts out.
            CCPA ccpaBridge = new CCPA(ccpa == 0 ? CCPA.CCPA_CONSENT.OPT_IN_SALE : CCPA.CCPA_CONSENT.OPT_OUT_SALE);
            Chartboost.addDataUseConsent(context, ccpaBridge);
        }
        if (coppa != -1) {
            // Only 1 marks the app as child-directed; 0 or any other set value sends false.
            boolean coppaBridge = coppa == 1;
            Chartboost.addDataUseConsent(context, new COPPA(coppaBridge));
        }
    }

    public static Mediation getMediationInfo() {
        // Identifies the mediator to Chartboost as Pangle, with the Pangle SDK version and this
        // adapter's version.
        return new Mediation("Pangle", PAGSdk.getSDKVersion(), BuildConfig.ADAPTER_VERSION);
    }

    public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollection() {
        List<PAGMBannerSize> sizes = new ArrayList<>();
        // Sizes come from Chartboost's own banner constants (standard, medium, leaderboard, in
        // that order), so they follow whatever the SDK defines.
        sizes.add(new PAGMBannerSize(Banner.BannerSize.STANDARD.getWidth(), Banner.BannerSize.STANDARD.getHeight()));
        sizes.add(new PAGMBannerSize(Banner.BannerSize.MEDIUM.getWidth(), Banner.BannerSize.MEDIUM.getHeight()));
        sizes.add(new PAGMBannerSize(Banner.BannerSize.LEADERBOARD.getWidth(), Banner.BannerSize.LEADERBOARD.getHeight()));

        return new PAGMBannerUtils.PAGMBannerCollection(sizes);
    }
}
