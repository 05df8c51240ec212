package app.ads.reward;

import ads.mediation2.AdGate;
import ads2.AdRevenueInfo;
import android.content.Context;
import app.bid.model.AdRequest2;

import app.factory.AppUtils;
import app.media.helper.MediaHelper;

import com.bytedance.sdk.openadsdk.api.init.PAGMSdk;
import com.example.syvanix.function.MyApplication;

import org.jetbrains.annotations.NotNull;

/**
 * 广告管理器
 */
public final class AdManager {

    @NotNull
    public static final AdManager INSTANCE = new AdManager();

    public static boolean initialized;
    public static MediaHelper adLoader;

    public static boolean rewardReady;
    public static boolean debugEnabled;
    /**
     * Empty string rather than null when no uid is set.
     */
    public static String defaultUid = "";
    public static boolean paused;

    /**
     * The key that the mediation's server parameters are encrypted with (its SHA-256 is the AES key);
     * empty until the app sets it.
     */
    public static String tag = "";

    /**
     * False until adLoader is set; then needs rewardReady, the ad limit not reached, and PAGMSdk
     * workable.
     */
    public static final boolean isAdReady() {
        if (adLoader == null) {
            return false;
        } else {
            MyApplication application = AppUtils.getApp();
            return rewardReady && !AdGate.isAdLimitReached() && PAGMSdk.isWorkable(application);
        }
    }

    /**
     * The in-house ad server's bid for {@code request}, or null when there is none. That server is an ad
     * service, which is not rebuilt here, so no bid comes back and the load fails as with no fill.
     */
    public static AdRevenueInfo loadRewardAd(Context context, AdRequest2 request) {
        return null;
    }

}
