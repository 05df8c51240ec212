package app.ads.reward;

import ads.mediation2.AdGate;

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

}
