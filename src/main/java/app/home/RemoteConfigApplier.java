/*
 * Pulls the short-play config and the video-set config from RemoteConfigReader and writes each
 * setting into a static field. Most go on MainActivity, and the last three go through
 * MyNitifyUtils.Companion setters. Four return-related values depend on whether the stored
 * setInstallData preference equals AppPrefs.getTodayDate(), which selects the _new variants of
 * their keys. The billing check runs last so it can force adIsOpen off after the config has set
 * it. Nothing is returned; callers see the result only through those static fields.
 */
package app.home;

import app.billing2.VipBillingManager;
import app.config.AppPrefs;
import app.config.RemoteConfigReader;
import com.example.syvanix.utils.notify.MyNitifyUtils;

import com.example.syvanix.bean.firebaseConfig.ConfigBean;
import com.example.syvanix.bean.firebaseConfig.VideoSetConfigBean;
import com.example.syvanix.function.home.MainActivity;

/**
 * Copies the remote short-play and video settings into static fields on MainActivity and
 * MyNitifyUtils. Each value falls back to a fixed default when the config, its sub-object or the
 * field itself is null, so every field is reassigned on each call.
 */
public final class RemoteConfigApplier {

    /**
     * Both config objects are fetched once here and reused for every field below. A null
     * configBean or videoSetConfig therefore sends every field that reads it to its default.
     */
    public static void applyConfig() {
        AppPrefs.INSTANCE.getClass();
        RemoteConfigReader.INSTANCE.getClass();
        ConfigBean configBean = RemoteConfigReader.getShortConfig();
        VideoSetConfigBean videoSetConfig = RemoteConfigReader.getVideoSetConfig();

        ConfigBean.ConfigADMsg ad1;
        Boolean buySlip;
        // Each assignment follows the same chain of config, then its sub-object, then the field,
        // stopping at the first null. For example, a config whose ad_command exists but has no
        // buy_slipint leaves slipInterEnabled false.
        MainActivity.slipInterEnabled = (configBean == null || (ad1 = configBean.getAd_command()) == null || (buySlip = ad1.getBuy_slipint()) == null) ? false : buySlip.booleanValue();

        ConfigBean.ConfigADMsg ad2;
        Boolean tabInt;
        MainActivity.tabAdEnabled = (configBean == null || (ad2 = configBean.getAd_command()) == null || (tabInt = ad2.getTab_int()) == null) ? false : tabInt.booleanValue();

        ConfigBean.ConfigADMsg ad3;
        Boolean bannerFlag;
        MainActivity.bannerIsShow = (configBean == null || (ad3 = configBean.getAd_command()) == null || (bannerFlag = ad3.getCollapsible_banner()) == null) ? false : bannerFlag.booleanValue();

        ConfigBean.ConfigADMsg ad4;
        Integer tabLimit;
        // Integer settings are copied as received with no range check, so a remote 0 or negative
        // value is stored unchanged; only a missing value gives the default of 3.
        MainActivity.tabCountLimit = (configBean == null || (ad4 = configBean.getAd_command()) == null || (tabLimit = ad4.getInstory_native_episode()) == null) ? 3 : tabLimit.intValue();

        ConfigBean.ConfigADMsg ad5;
        Boolean tabNativeFlag;
        MainActivity.isShowYs = (configBean == null || (ad5 = configBean.getAd_command()) == null || (tabNativeFlag = ad5.getInstory_native()) == null) ? false : tabNativeFlag.booleanValue();

        ConfigBean.ConfigADMsg ad6;
        Integer tabLimitTwo;
        // tabCountLimitTwo mirrors tabCountLimit but reads the fullscrn_native_episode key, and
        // both default to 3.
        MainActivity.tabCountLimitTwo = (configBean == null || (ad6 = configBean.getAd_command()) == null || (tabLimitTwo = ad6.getFullscrn_native_episode()) == null) ? 3 : tabLimitTwo.intValue();

        ConfigBean.ConfigADMsg ad7;
        Boolean tabNativeFlagTwo;
        MainActivity.isShowTabYs = (configBean == null || (ad7 = configBean.getAd_command()) == null || (tabNativeFlagTwo = ad7.getFullscrn_native()) == null) ? false : tabNativeFlagTwo.booleanValue();

        Integer epFree;
        // videoSetConfig fields need only one null check, because they are read directly from the
        // config object rather than from a nested sub-object.
        MainActivity.nomrPage = (videoSetConfig == null || (epFree = videoSetConfig.getEp_free()) == null) ? 6 : epFree.intValue();
        Integer dramaWatchEp;
        MainActivity.seeNumTj = (videoSetConfig == null || (dramaWatchEp = videoSetConfig.getDrama_watch_ep()) == null) ? 6 : dramaWatchEp.intValue();
        Integer evaluateDepth;
        MainActivity.evaluateDepth = (videoSetConfig == null || (evaluateDepth = videoSetConfig.getEvaluate_depth()) == null) ? 1 : evaluateDepth.intValue();
        Boolean noDeeplinkBackInt;
        // Unlike most flags, noDeeplinkBackInt defaults to true, as do adIsOpen, isLoadMyPtVideo,
        // speed_open and guideEnabled below, so a missing config turns these on.
        MainActivity.noDeeplinkBackInt = (videoSetConfig == null || (noDeeplinkBackInt = videoSetConfig.getNo_deeplink_back_int()) == null) ? true : noDeeplinkBackInt.booleanValue();

        ConfigBean.ConfigADMsg ad8;
        Integer tabIntTimes;
        MainActivity.showTabTime = (configBean == null || (ad8 = configBean.getAd_command()) == null || (tabIntTimes = ad8.getTab_int_times()) == null) ? 60 : tabIntTimes.intValue();

        ConfigBean.ConfigADMsg ad9;
        Boolean tapEpInt;
        MainActivity.mainIsHaveFlag = (configBean == null || (ad9 = configBean.getAd_command()) == null || (tapEpInt = ad9.getTap_ep_int()) == null) ? false : tapEpInt.booleanValue();

        ConfigBean.ConfigADMsg ad10;
        Boolean adsSwitch;
        // The value set here is provisional, since the billing check at the end may overwrite it
        // with false.
        MainActivity.adIsOpen = (configBean == null || (ad10 = configBean.getAd_command()) == null || (adsSwitch = ad10.getAds_switch()) == null) ? true : adsSwitch.booleanValue();

        ConfigBean.NotifyConfig notifyConfig1;
        Boolean notifyAuto;
        // notifyConfig1 and notifyConfig2 are declared here and reused by the MyNitifyUtils
        // setters further down, where they are assigned again inside each condition.
        MainActivity.notifyAuto = (configBean == null || (notifyConfig1 = configBean.getNotify_config()) == null || (notifyAuto = notifyConfig1.getNotify_auto()) == null) ? false : notifyAuto.booleanValue();

        ConfigBean.NotifyConfig notifyConfig2;
        Integer notifyAutoNum;
        // showTimeLimit comes from notify_config rather than ad_command and defaults to 10.
        MainActivity.showTimeLimit = (configBean == null || (notifyConfig2 = configBean.getNotify_config()) == null || (notifyAutoNum = notifyConfig2.getNotify_auto_num()) == null) ? 10 : notifyAutoNum.intValue();

        ConfigBean.ConfigADMsg ad11;
        Boolean intReqFeed;
        MainActivity.int_req_feed = (configBean == null || (ad11 = configBean.getAd_command()) == null || (intReqFeed = ad11.getInt_req_feed()) == null) ? false : intReqFeed.booleanValue();

        String storedDate = AppPrefs.getPrefs().getString("setInstallData", "");
        // A null stored string is turned into an empty one before comparing, so equals is never
        // called on null; when the stored date matches today, the _new keys are read.
        boolean isToday = (storedDate != null ? storedDate : "").equals(AppPrefs.getTodayDate());

        // Both branches write the same four fields with the same defaults (false, 2, 2, 2) and
        // differ only in the keys they read, so with no config the date check has no effect.
        if (isToday) {
            ConfigBean.ConfigADMsg ad12;
            Boolean backIntNew;
            MainActivity.showAdOnReturn = (configBean == null || (ad12 = configBean.getAd_command()) == null || (backIntNew = ad12.getBack_int_new()) == null) ? false : backIntNew.booleanValue();

            ConfigBean.ConfigADMsg ad13;
            Integer backOsIntNew;
            MainActivity.backShowSplashNum = (configBean == null || (ad13 = configBean.getAd_command()) == null || (backOsIntNew = ad13.getBack_os_int_new()) == null) ? 2 : backOsIntNew.intValue();

            ConfigBean.ConfigADMsg ad14;
            Integer slipIntTimesNew;
            MainActivity.tjBackNum = (configBean == null || (ad14 = configBean.getAd_command()) == null || (slipIntTimesNew = ad14.getSlip_int_times_new()) == null) ? 2 : slipIntTimesNew.intValue();

            Integer epUnlockNew;
            MainActivity.defaultTabCount = (videoSetConfig == null || (epUnlockNew = videoSetConfig.getEp_unlock_new()) == null) ? 2 : epUnlockNew.intValue();
        } else {
            ConfigBean.ConfigADMsg ad15;
            Boolean backInt;
            MainActivity.showAdOnReturn = (configBean == null || (ad15 = configBean.getAd_command()) == null || (backInt = ad15.getBack_int()) == null) ? false : backInt.booleanValue();

            ConfigBean.ConfigADMsg ad16;
            Integer backOsInt;
            MainActivity.backShowSplashNum = (configBean == null || (ad16 = configBean.getAd_command()) == null || (backOsInt = ad16.getBack_os_int()) == null) ? 2 : backOsInt.intValue();

            ConfigBean.ConfigADMsg ad17;
            Integer slipIntTimes;
            MainActivity.tjBackNum = (configBean == null || (ad17 = configBean.getAd_command()) == null || (slipIntTimes = ad17.getSlip_int_times()) == null) ? 2 : slipIntTimes.intValue();

            Integer epUnlock;
            MainActivity.defaultTabCount = (videoSetConfig == null || (epUnlock = videoSetConfig.getEp_unlock()) == null) ? 2 : epUnlock.intValue();
        }

        ConfigBean.ConfigADMsg ad18;
        Integer deeplinkSlipInt;
        // countTwoA and countTwoB are read outside the date branch, so they take the same keys
        // whatever the stored install date is.
        MainActivity.countTwoA = (configBean == null || (ad18 = configBean.getAd_command()) == null || (deeplinkSlipInt = ad18.getDeeplink_slip_int()) == null) ? 2 : deeplinkSlipInt.intValue();

        ConfigBean.ConfigADMsg ad19;
        Integer deeplinkDay0SlipInt;
        MainActivity.countTwoB = (configBean == null || (ad19 = configBean.getAd_command()) == null || (deeplinkDay0SlipInt = ad19.getDeeplink_day0_slip_int()) == null) ? 2 : deeplinkDay0SlipInt.intValue();

        String dramaNoShow;
        // noShowIds holds the raw string as received; it is not split or validated here, and an
        // absent value becomes an empty string.
        MainActivity.noShowIds = (videoSetConfig == null || (dramaNoShow = videoSetConfig.getDrama_no_show()) == null) ? "" : dramaNoShow;
        Boolean dramaOwnShowNew;
        MainActivity.isLoadMyPtVideo = (videoSetConfig == null || (dramaOwnShowNew = videoSetConfig.getDrama_own_show_new()) == null) ? true : dramaOwnShowNew.booleanValue();
        String launchOpenPage;
        // A missing launch_open_page yields feed, and any other string is stored exactly as
        // received.
        MainActivity.launch_open_page = (videoSetConfig == null || (launchOpenPage = videoSetConfig.getLaunch_open_page()) == null) ? "feed" : launchOpenPage;

        Integer speedPrompt;
        MainActivity.speed_prompt = (videoSetConfig == null || (speedPrompt = videoSetConfig.getSpeed_prompt()) == null) ? 3 : speedPrompt.intValue();
        Boolean speedOpen;
        MainActivity.speed_open = (videoSetConfig == null || (speedOpen = videoSetConfig.getSpeed_open()) == null) ? true : speedOpen.booleanValue();
        Float pressSpeedDefault;
        // ratioFactor is the only float setting; it is unboxed with floatValue, and 2.0f applies
        // when it is absent.
        MainActivity.ratioFactor = (videoSetConfig == null || (pressSpeedDefault = videoSetConfig.getPress_speed_default()) == null) ? 2.0f : pressSpeedDefault.floatValue();
        Integer collectPromptEpisode;
        MainActivity.countThree = (videoSetConfig == null || (collectPromptEpisode = videoSetConfig.getCollect_prompt_episode()) == null) ? 3 : collectPromptEpisode.intValue();
        Integer watchFullDramaTime;
        MainActivity.watch_full_drama_time = (videoSetConfig == null || (watchFullDramaTime = videoSetConfig.getWatch_full_drama_time()) == null) ? 10 : watchFullDramaTime.intValue();
        Boolean watchFullDramaButton;
        MainActivity.watch_full_drama_botton = (videoSetConfig == null || (watchFullDramaButton = videoSetConfig.getWatch_full_drama_botton()) == null) ? false : watchFullDramaButton.booleanValue();
        Boolean feedSlidePromptShow;
        MainActivity.guideEnabled = (videoSetConfig == null || (feedSlidePromptShow = videoSetConfig.getFeed_slide_prompt_show()) == null) ? true : feedSlidePromptShow.booleanValue();
        Integer watchFullDramaUi;
        MainActivity.feedStartMode = (videoSetConfig == null || (watchFullDramaUi = videoSetConfig.getWatch_full_drama_ui()) == null) ? 1 : watchFullDramaUi.intValue();

        MyNitifyUtils.Companion.getClass();
        ConfigBean.NotifyConfig mediaConfig;
        if (configBean != null && (mediaConfig = configBean.getNotify_config()) != null) {
            mediaConfig.getNotify_media();
        }
        Integer nomal1;
        // Each MyNitifyUtils value defaults to 1 when configBean, its notify_config or the field
        // itself is missing.
        MyNitifyUtils.Companion.setType0Qz((configBean == null || (notifyConfig1 = configBean.getNotify_config()) == null || (nomal1 = notifyConfig1.getNomal1()) == null) ? 1 : nomal1.intValue());
        Integer nomal2;
        MyNitifyUtils.Companion.setType1Qz((configBean == null || (notifyConfig2 = configBean.getNotify_config()) == null || (nomal2 = notifyConfig2.getNomal2()) == null) ? 1 : nomal2.intValue());
        Integer media;
        // The nested conditional gives the same result as the two lines above: 1 for a null
        // configBean, a null notify_config or a null media.
        MyNitifyUtils.Companion.setType2Qz((configBean == null) ? 1 : ((notifyConfig1 = configBean.getNotify_config()) == null || (media = notifyConfig1.getMedia()) == null) ? 1 : media.intValue());

        VipBillingManager.INSTANCE.getClass();
        // This check stays last so that, when billing is available, adIsOpen ends false even if
        // ads_switch set it true above; placed earlier, the ads_switch assignment would overwrite
        // it.
        if (VipBillingManager.isBillingAvailable()) {
            MainActivity.adIsOpen = false;
        }
    }
}
