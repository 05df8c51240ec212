/*
 * Loads and shows a rewarded video for the chapter_unlock position. One static ad object is shared
 * by every manager instance, while each instance holds its own RewardAdCallback. showRewardVideo
 * either tells the callback that an ad is ready or starts a load with shouldShow true.
 * loadRewardVideo creates the ad on first use and rebinds its listener to this instance. On a
 * fresh load it clears rewardLoaded, stamps lastRequestTime, reports the request and calls load.
 * Nothing happens while MainActivity.adIsOpen is false.
 */
package ads;

import app.ads.adapter.AdRewardAdapter;
import kotlin.Pair;
import app.factory.AppUtils;
import app.config.RemoteConfigReader;
import app.novel.NovelPager;
import ads.reporting.AdEventReporter;

import com.example.syvanix.bean.firebaseConfig.ConfigBean;
import com.example.syvanix.function.home.MainActivity;
import com.secmtp.sdk.rewardvideo.api.ATRewardVideoAd;

import org.jetbrains.annotations.NotNull;

public final class RewardVideoManager {

    public static ATRewardVideoAd rewardVideoAd;

    public RewardAdCallback rewardCallback;

    public static boolean rewardLoaded;

    public static long lastRequestTime;

    public static float rewardProgress;

    public static boolean pendingShow;

    public static long lastLoadTime;

    @NotNull
    public static final EventTracker Companion = new EventTracker();

    public final void loadRewardVideo(boolean shouldShow) {
        // This is stored before the adIsOpen check, so the flag holds the latest request even when
        // ads are off and the method returns at once.
        pendingShow = shouldShow;
        if (!MainActivity.adIsOpen) {
            return;
        }
        boolean testMode = NovelPager.isTestMode;
        // Placement id reported with the ad request event
        String reportPlacementId = "YOUR_REWARD_PLACEMENT_ID_1";
        String placementId;
        if (testMode) {
            placementId = "YOUR_REWARD_PLACEMENT_ID_1";
        } else {
            placementId = "YOUR_REWARD_PLACEMENT_ID_2";
        }
        if (rewardVideoAd == null) {
            // The ad is created once with the application context, and later calls reuse it. If
            // test mode changes after creation, the ad keeps the placement id it was created with.
            rewardVideoAd = new ATRewardVideoAd(AppUtils.getApp(), placementId);
        }
        ATRewardVideoAd aTRewardVideoAd = rewardVideoAd;
        if (aTRewardVideoAd != null) {
            // The listener is rebound on every call so load events reach this instance's callback,
            // replacing any listener another instance set.
            aTRewardVideoAd.setAdListener(new AdRewardAdapter(4, placementId, this));
        }

        if (rewardVideoAd != null) {
            // An ad that is already loaded is not reloaded. The callback hears onAdReadyToShow
            // only when pendingShow is true, so a preload call with false returns silently.
            if (rewardLoaded) {
                if (pendingShow) {
                    RewardAdCallback rewardAdCallback = this.rewardCallback;
                    if (rewardAdCallback != null) {
                        rewardAdCallback.onAdReadyToShow();
                    }
                }
                return;
            }

            if (shouldShow) {
                RewardAdCallback rewardAdCallback = this.rewardCallback;
                if (rewardAdCallback != null) {
                    rewardAdCallback.onAdLoadStart();
                }
            }
            boolean adWaitEnabled = false;
            // The flag is cleared before loading, so showRewardVideo keeps choosing the load path
            // until rewardLoaded becomes true again.
            rewardLoaded = false;
            lastRequestTime = System.currentTimeMillis();
            ConfigBean shortConfig = RemoteConfigReader.INSTANCE.getShortConfig();
            if (shortConfig != null) {
                ConfigBean.WaitConfig adWaitConfig = shortConfig.getAd_wait_config();
                if (adWaitConfig != null) {
                    Boolean adWaitConfig2 = adWaitConfig.getAd_wait_config();
                    if (adWaitConfig2 != null) {
                        adWaitEnabled = adWaitConfig2;
                    }
                }
            }

            if (!NovelPager.isTestMode) {
                // This mirrors the placementId choice, so both reports name the id that is
                // actually loaded.
                reportPlacementId = "YOUR_REWARD_PLACEMENT_ID_2";
            }
            Pair[] params = new Pair[4];
            params[0] = new Pair<>("position", "chapter_unlock");
            params[1] = new Pair<>("placement_id", reportPlacementId);
            params[2] = new Pair<>("format", "rewarded_video");
            params[3] = new Pair<>("adwait_ab", String.valueOf(adWaitEnabled));
            AdEventReporter.trackEvent("novels_ad_request", params);
            AdEventReporter.reportAdRequest("chapter_unlock", "rewarded_video", reportPlacementId);
            ATRewardVideoAd aTRewardVideoAd2 = rewardVideoAd;

            if (aTRewardVideoAd2 != null) {
                aTRewardVideoAd2.load();
            }
        }
    }

    public final void showRewardVideo() {
        if (!MainActivity.adIsOpen) {
            return;
        }
        if (rewardLoaded) {
            RewardAdCallback rewardAdCallback = this.rewardCallback;
            if (rewardAdCallback != null) {
                rewardAdCallback.onAdReadyToShow();
            }
        } else {
            loadRewardVideo(true);
        }
    }

    public final void setRewardCallback(RewardAdCallback rewardAdCallback) {
        this.rewardCallback = rewardAdCallback;
        String str = NovelPager.isTestMode ? "YOUR_REWARD_PLACEMENT_ID_1" : "YOUR_REWARD_PLACEMENT_ID_2";
        ATRewardVideoAd aTRewardVideoAd = rewardVideoAd;
        if (aTRewardVideoAd != null) {
            aTRewardVideoAd.setAdListener(new AdRewardAdapter(4, str, this));
        }
    }

}
