/*
 * Holds a tree of nullable settings objects: a root ConfigBean holds four nested records plus a
 * marker string, and NovelDateConfig in turn holds lists of BookIDInfo and TypeInfo. Each nested
 * type is a mutable holder with one public all-arguments constructor, a getter and setter per
 * field, and a toString that prints every field, recursing into nested objects and lists. The only
 * derived values are getOpenAdType and getTabAdType on the root, which read a mediation number
 * from ConfigADMsg and fall back to 1 when the nested object or the number is missing. No method
 * here validates, copies or synchronises, so callers share whatever references they pass in or get
 * back.
 */
package com.example.syvanix.bean.firebaseConfig;

import androidx.annotation.Keep;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class ConfigBean {

    /**
     * Source of both getOpenAdType and getTabAdType; while this is null both of those methods
     * return 1.
     */
    @Nullable
    private ConfigADMsg ad_command;
    /**
     * Plain string that nothing in this class reads apart from its getter, setter and toString.
     */
    @Nullable
    private String marker;
    @Nullable
    private NotifyConfig notify_config;
    /**
     * Same name as the Boolean field inside WaitConfig, but here it holds the whole WaitConfig
     * object, so reaching the inner flag takes getAd_wait_config().getAd_wait_config() with a null
     * check on the first call.
     */
    @Nullable
    private WaitConfig ad_wait_config;
    @Nullable
    private NovelDateConfig novel_command;

    /**
     * Stores each argument unchanged, null included; this is the only constructor, so every
     * instance must be built with all five values in this order, and nested objects are kept by
     * reference, not copied.
     */
    public ConfigBean(@Nullable ConfigADMsg ad_command, @Nullable String marker, @Nullable NotifyConfig notify_config, @Nullable WaitConfig ad_wait_config, @Nullable NovelDateConfig novel_command) {
        this.ad_command = ad_command;
        this.marker = marker;
        this.notify_config = notify_config;
        this.ad_wait_config = ad_wait_config;
        this.novel_command = novel_command;
    }

    /**
     * Getters return the stored reference itself, so a caller that calls a setter on a returned
     * nested object changes what this ConfigBean holds as well.
     */
    @Nullable
    public final ConfigADMsg getAd_command() {
        return this.ad_command;
    }

    @Nullable
    public final WaitConfig getAd_wait_config() {
        return this.ad_wait_config;
    }

    @Nullable
    public final String getMarker() {
        return this.marker;
    }

    @Nullable
    public final NotifyConfig getNotify_config() {
        return this.notify_config;
    }

    @Nullable
    public final NovelDateConfig getNovel_command() {
        return this.novel_command;
    }

    /**
     * Reads ad_command.open_mediation and unboxes it; only null triggers the fallback. Examples:
     * ad_command null gives 1; ad_command present with open_mediation null gives 1; open_mediation
     * 0 gives 0 and -2 gives -2, because any non-null value, including zero or a negative number,
     * is returned unchanged.
     */
    public final int getOpenAdType() {

        // Copying the field into a local means the null check and the later read use the same
        // object, even if setAd_command replaces the field on another thread in between.
        ConfigBean.ConfigADMsg command = this.ad_command;
        if (command != null) {
            Integer mediation = command.getOpen_mediation();
            if (mediation != null) {
                // Unboxing here cannot throw, because mediation was checked for null on the line
                // above.
                return mediation;
            }
        }

        // Reached when ad_command is null or holds no open_mediation value.
        return 1;
    }

    /**
     * Same lookup as getOpenAdType but reads int_mediation instead; the two values are
     * independent, so one may be set while the other falls back. Example: open_mediation 2 with
     * int_mediation null makes getOpenAdType return 2 and getTabAdType return 1.
     */
    public final int getTabAdType() {
        ConfigBean.ConfigADMsg command = this.ad_command;
        if (command != null) {
            Integer mediation = command.getInt_mediation();
            if (mediation != null) {
                return mediation;
            }
        }

        // Reached when ad_command is null or holds no int_mediation value.
        return 1;
    }

    /**
     * Replaces the whole ConfigADMsg; passing null makes both mediation getters return 1 from the
     * next call on, since neither caches a result.
     */
    public final void setAd_command(@Nullable ConfigADMsg ad_command) {
        this.ad_command = ad_command;
    }

    public final void setAd_wait_config(@Nullable WaitConfig ad_wait_config) {
        this.ad_wait_config = ad_wait_config;
    }

    public final void setMarker(@Nullable String marker) {
        this.marker = marker;
    }

    public final void setNotify_config(@Nullable NotifyConfig notify_config) {
        this.notify_config = notify_config;
    }

    public final void setNovel_command(@Nullable NovelDateConfig novel_command) {
        this.novel_command = novel_command;
    }

    /**
     * Concatenation calls each nested object's own toString and prints the word null for missing
     * ones, so the result is one line describing the whole tree, lists included.
     */
    @Override
    @NotNull
    public String toString() {

        return "ConfigBean(ad_command=" + this.ad_command + ", marker=" + this.marker + ", notify_config=" + this.notify_config + ", ad_wait_config=" + this.ad_wait_config + ", novel_command=" + this.novel_command + ")";
    }

    /**
     * Pairs a name with a list of string ids; both may be null, and toString prints an empty list
     * as [] but a missing one as null, so the two cases stay distinguishable in logs.
     */
    @Keep
    public static final class BookIDInfo {
        @Nullable
        private String name;
        @Nullable
        private List<String> id_list;

        /**
         * Keeps the given list reference as it is, so later edits the caller makes to that list
         * show through getId_list.
         */
        public BookIDInfo(@Nullable String name, @Nullable List<String> id_list) {
            this.name = name;
            this.id_list = id_list;
        }

        /**
         * Returns the live list with no wrapper, so adding to or removing from the result changes
         * this object's contents.
         */
        @Nullable
        public final List<String> getId_list() {
            return this.id_list;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        public final void setId_list(@Nullable List<String> id_list) {
            this.id_list = id_list;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        @Override
        @NotNull
        public String toString() {

            // Prints the list through its own toString, which lists each id in order.
            return "BookIDInfo(name=" + this.name + ", id_list=" + this.id_list + ")";
        }

    }

    /**
     * A flat set of 33 nullable values, fifteen Boolean, seventeen Integer and one String, that
     * this class stores but never interprets; apart from toString, the only reads in this file are
     * the root's getOpenAdType and getTabAdType, which use open_mediation and int_mediation.
     */
    @Keep
    public static final class ConfigADMsg {
        /**
         * Booleans are boxed so that null can mean unset; a caller using a getter result directly
         * in an if statement gets a NullPointerException from unboxing whenever the value is null,
         * so each must be null-checked first.
         */
        @Nullable
        private Boolean back_int;
        @Nullable
        private Boolean back_int_new;
        @Nullable
        private Boolean org_slipint;
        @Nullable
        private Boolean buy_slipint;
        /**
         * Integer fields are boxed for the same reason: null means unset, and unboxing a null
         * result into an int throws.
         */
        @Nullable
        private Integer slip_int_times;
        @Nullable
        private Integer slip_int_times_new;
        @Nullable
        private Integer admob_show;
        @Nullable
        private Integer admob_click;
        @Nullable
        private String ad_platform_switch;
        @Nullable
        private Boolean back_ads_os;
        @Nullable
        private Boolean back_ads_os_new;
        @Nullable
        private Integer back_os_int;
        @Nullable
        private Integer back_os_int_new;
        @Nullable
        private Integer chapter_int;
        @Nullable
        private Boolean back_int_novel;
        @Nullable
        private Boolean novel_native;
        @Nullable
        private Integer fullscrn_native_chapter;
        @Nullable
        private Integer tab_int_times;
        @Nullable
        private Boolean tab_int;
        /**
         * Unlike every other field this one starts with a capital letter; its accessors are
         * getCollapsible_banner and setCollapsible_banner, the setter's parameter is lowercase,
         * and toString prints the capitalised label, so a rename has to touch all four places.
         */
        @Nullable
        private Boolean Collapsible_banner;
        @Nullable
        private Boolean instory_native;
        @Nullable
        private Integer instory_native_episode;
        @Nullable
        private Boolean fullscrn_native;
        @Nullable
        private Integer fullscrn_native_episode;
        @Nullable
        private Boolean tap_ep_int;
        @Nullable
        private Integer old_user_splash_time;
        @Nullable
        private Integer new_user_splash_time;
        @Nullable
        private Boolean ads_switch;
        @Nullable
        private Boolean int_req_feed;
        @Nullable
        private Integer deeplink_slip_int;
        @Nullable
        private Integer deeplink_day0_slip_int;
        /**
         * Read by ConfigBean.getOpenAdType, which turns null into 1.
         */
        @Nullable
        private Integer open_mediation;
        /**
         * Read by ConfigBean.getTabAdType, which turns null into 1.
         */
        @Nullable
        private Integer int_mediation;

        /**
         * Takes all 33 values positionally in declaration order; many neighbouring parameters
         * share a type, for example back_int, back_int_new, org_slipint and buy_slipint are all
         * Boolean, so swapping two arguments compiles without error and silently stores values in
         * the wrong fields.
         */
        public ConfigADMsg(@Nullable Boolean back_int, @Nullable Boolean back_int_new, @Nullable Boolean org_slipint, @Nullable Boolean buy_slipint, @Nullable Integer slip_int_times, @Nullable Integer slip_int_times_new, @Nullable Integer admob_show, @Nullable Integer admob_click, @Nullable String ad_platform_switch, @Nullable Boolean back_ads_os, @Nullable Boolean back_ads_os_new, @Nullable Integer back_os_int, @Nullable Integer back_os_int_new, @Nullable Integer chapter_int, @Nullable Boolean back_int_novel, @Nullable Boolean novel_native, @Nullable Integer fullscrn_native_chapter, @Nullable Integer tab_int_times, @Nullable Boolean tab_int, @Nullable Boolean Collapsible_banner, @Nullable Boolean instory_native, @Nullable Integer instory_native_episode, @Nullable Boolean fullscrn_native, @Nullable Integer fullscrn_native_episode, @Nullable Boolean tap_ep_int, @Nullable Integer old_user_splash_time, @Nullable Integer new_user_splash_time, @Nullable Boolean ads_switch, @Nullable Boolean int_req_feed, @Nullable Integer deeplink_slip_int, @Nullable Integer deeplink_day0_slip_int, @Nullable Integer open_mediation, @Nullable Integer int_mediation) {
            this.back_int = back_int;
            this.back_int_new = back_int_new;
            this.org_slipint = org_slipint;
            this.buy_slipint = buy_slipint;
            this.slip_int_times = slip_int_times;
            this.slip_int_times_new = slip_int_times_new;
            this.admob_show = admob_show;
            this.admob_click = admob_click;
            this.ad_platform_switch = ad_platform_switch;
            this.back_ads_os = back_ads_os;
            this.back_ads_os_new = back_ads_os_new;
            this.back_os_int = back_os_int;
            this.back_os_int_new = back_os_int_new;
            this.chapter_int = chapter_int;
            this.back_int_novel = back_int_novel;
            this.novel_native = novel_native;
            this.fullscrn_native_chapter = fullscrn_native_chapter;
            this.tab_int_times = tab_int_times;
            this.tab_int = tab_int;
            this.Collapsible_banner = Collapsible_banner;
            this.instory_native = instory_native;
            this.instory_native_episode = instory_native_episode;
            this.fullscrn_native = fullscrn_native;
            this.fullscrn_native_episode = fullscrn_native_episode;
            this.tap_ep_int = tap_ep_int;
            this.old_user_splash_time = old_user_splash_time;
            this.new_user_splash_time = new_user_splash_time;
            this.ads_switch = ads_switch;
            this.int_req_feed = int_req_feed;
            this.deeplink_slip_int = deeplink_slip_int;
            this.deeplink_day0_slip_int = deeplink_day0_slip_int;
            this.open_mediation = open_mediation;
            this.int_mediation = int_mediation;
        }


        /**
         * Getters return the boxed value or null unchanged; no defaults are applied here, unlike
         * the root's two mediation getters.
         */
        @Nullable
        public final String getAd_platform_switch() {
            return this.ad_platform_switch;
        }

        @Nullable
        public final Integer getAdmob_click() {
            return this.admob_click;
        }

        @Nullable
        public final Integer getAdmob_show() {
            return this.admob_show;
        }

        @Nullable
        public final Boolean getAds_switch() {
            return this.ads_switch;
        }

        @Nullable
        public final Boolean getBack_ads_os() {
            return this.back_ads_os;
        }

        @Nullable
        public final Boolean getBack_ads_os_new() {
            return this.back_ads_os_new;
        }

        @Nullable
        public final Boolean getBack_int() {
            return this.back_int;
        }

        @Nullable
        public final Boolean getBack_int_new() {
            return this.back_int_new;
        }

        @Nullable
        public final Boolean getBack_int_novel() {
            return this.back_int_novel;
        }

        @Nullable
        public final Integer getBack_os_int() {
            return this.back_os_int;
        }

        @Nullable
        public final Integer getBack_os_int_new() {
            return this.back_os_int_new;
        }

        @Nullable
        public final Boolean getBuy_slipint() {
            return this.buy_slipint;
        }

        @Nullable
        public final Integer getChapter_int() {
            return this.chapter_int;
        }

        @Nullable
        public final Boolean getCollapsible_banner() {
            return this.Collapsible_banner;
        }

        @Nullable
        public final Integer getDeeplink_day0_slip_int() {
            return this.deeplink_day0_slip_int;
        }

        @Nullable
        public final Integer getDeeplink_slip_int() {
            return this.deeplink_slip_int;
        }

        @Nullable
        public final Boolean getFullscrn_native() {
            return this.fullscrn_native;
        }

        @Nullable
        public final Integer getFullscrn_native_chapter() {
            return this.fullscrn_native_chapter;
        }

        @Nullable
        public final Integer getFullscrn_native_episode() {
            return this.fullscrn_native_episode;
        }

        @Nullable
        public final Boolean getInstory_native() {
            return this.instory_native;
        }

        @Nullable
        public final Integer getInstory_native_episode() {
            return this.instory_native_episode;
        }

        /**
         * The root's getTabAdType reads this on every call, so a value set through
         * setInt_mediation takes effect on the next call.
         */
        @Nullable
        public final Integer getInt_mediation() {
            return this.int_mediation;
        }

        @Nullable
        public final Boolean getInt_req_feed() {
            return this.int_req_feed;
        }

        @Nullable
        public final Integer getNew_user_splash_time() {
            return this.new_user_splash_time;
        }

        @Nullable
        public final Boolean getNovel_native() {
            return this.novel_native;
        }

        @Nullable
        public final Integer getOld_user_splash_time() {
            return this.old_user_splash_time;
        }

        /**
         * The root's getOpenAdType reads this on every call and caches nothing.
         */
        @Nullable
        public final Integer getOpen_mediation() {
            return this.open_mediation;
        }

        @Nullable
        public final Boolean getOrg_slipint() {
            return this.org_slipint;
        }

        @Nullable
        public final Integer getSlip_int_times() {
            return this.slip_int_times;
        }

        @Nullable
        public final Integer getSlip_int_times_new() {
            return this.slip_int_times_new;
        }

        @Nullable
        public final Boolean getTab_int() {
            return this.tab_int;
        }

        @Nullable
        public final Integer getTab_int_times() {
            return this.tab_int_times;
        }

        @Nullable
        public final Boolean getTap_ep_int() {
            return this.tap_ep_int;
        }

        /**
         * Setters accept null and perform no range checks, so zero or negative counts are stored
         * exactly as given.
         */
        public final void setAd_platform_switch(@Nullable String ad_platform_switch) {
            this.ad_platform_switch = ad_platform_switch;
        }

        public final void setAdmob_click(@Nullable Integer admob_click) {
            this.admob_click = admob_click;
        }

        public final void setAdmob_show(@Nullable Integer admob_show) {
            this.admob_show = admob_show;
        }

        public final void setAds_switch(@Nullable Boolean ads_switch) {
            this.ads_switch = ads_switch;
        }

        public final void setBack_ads_os(@Nullable Boolean back_ads_os) {
            this.back_ads_os = back_ads_os;
        }

        public final void setBack_ads_os_new(@Nullable Boolean back_ads_os_new) {
            this.back_ads_os_new = back_ads_os_new;
        }

        public final void setBack_int(@Nullable Boolean back_int) {
            this.back_int = back_int;
        }

        public final void setBack_int_new(@Nullable Boolean back_int_new) {
            this.back_int_new = back_int_new;
        }

        public final void setBack_int_novel(@Nullable Boolean back_int_novel) {
            this.back_int_novel = back_int_novel;
        }

        public final void setBack_os_int(@Nullable Integer back_os_int) {
            this.back_os_int = back_os_int;
        }

        public final void setBack_os_int_new(@Nullable Integer back_os_int_new) {
            this.back_os_int_new = back_os_int_new;
        }

        public final void setBuy_slipint(@Nullable Boolean buy_slipint) {
            this.buy_slipint = buy_slipint;
        }

        public final void setChapter_int(@Nullable Integer chapter_int) {
            this.chapter_int = chapter_int;
        }

        public final void setCollapsible_banner(@Nullable Boolean collapsible_banner) {
            this.Collapsible_banner = collapsible_banner;
        }

        public final void setDeeplink_day0_slip_int(@Nullable Integer deeplink_day0_slip_int) {
            this.deeplink_day0_slip_int = deeplink_day0_slip_int;
        }

        public final void setDeeplink_slip_int(@Nullable Integer deeplink_slip_int) {
            this.deeplink_slip_int = deeplink_slip_int;
        }

        public final void setFullscrn_native(@Nullable Boolean fullscrn_native) {
            this.fullscrn_native = fullscrn_native;
        }

        public final void setFullscrn_native_chapter(@Nullable Integer fullscrn_native_chapter) {
            this.fullscrn_native_chapter = fullscrn_native_chapter;
        }

        public final void setFullscrn_native_episode(@Nullable Integer fullscrn_native_episode) {
            this.fullscrn_native_episode = fullscrn_native_episode;
        }

        public final void setInstory_native(@Nullable Boolean instory_native) {
            this.instory_native = instory_native;
        }

        public final void setInstory_native_episode(@Nullable Integer instory_native_episode) {
            this.instory_native_episode = instory_native_episode;
        }

        /**
         * Setting null here makes ConfigBean.getTabAdType fall back to 1; setting 0 makes it
         * return 0.
         */
        public final void setInt_mediation(@Nullable Integer int_mediation) {
            this.int_mediation = int_mediation;
        }

        public final void setInt_req_feed(@Nullable Boolean int_req_feed) {
            this.int_req_feed = int_req_feed;
        }

        public final void setNew_user_splash_time(@Nullable Integer new_user_splash_time) {
            this.new_user_splash_time = new_user_splash_time;
        }

        public final void setNovel_native(@Nullable Boolean novel_native) {
            this.novel_native = novel_native;
        }

        public final void setOld_user_splash_time(@Nullable Integer old_user_splash_time) {
            this.old_user_splash_time = old_user_splash_time;
        }

        /**
         * Setting null here makes ConfigBean.getOpenAdType fall back to 1; setting 0 makes it
         * return 0.
         */
        public final void setOpen_mediation(@Nullable Integer open_mediation) {
            this.open_mediation = open_mediation;
        }

        public final void setOrg_slipint(@Nullable Boolean org_slipint) {
            this.org_slipint = org_slipint;
        }

        public final void setSlip_int_times(@Nullable Integer slip_int_times) {
            this.slip_int_times = slip_int_times;
        }

        public final void setSlip_int_times_new(@Nullable Integer slip_int_times_new) {
            this.slip_int_times_new = slip_int_times_new;
        }

        public final void setTab_int(@Nullable Boolean tab_int) {
            this.tab_int = tab_int;
        }

        public final void setTab_int_times(@Nullable Integer tab_int_times) {
            this.tab_int_times = tab_int_times;
        }

        public final void setTap_ep_int(@Nullable Boolean tap_ep_int) {
            this.tap_ep_int = tap_ep_int;
        }

        @Override
        @NotNull
        public String toString() {

            // Labels repeat the field names exactly, including the capital C in
            // Collapsible_banner, and appear in declaration order, so the text lists all 33 values
            // with null for each unset one.
            return "ConfigADMsg(back_int=" + this.back_int + ", back_int_new=" + this.back_int_new + ", org_slipint=" + this.org_slipint + ", buy_slipint=" + this.buy_slipint + ", slip_int_times=" + this.slip_int_times + ", slip_int_times_new=" + this.slip_int_times_new + ", admob_show=" + this.admob_show + ", admob_click=" + this.admob_click + ", ad_platform_switch=" + this.ad_platform_switch + ", back_ads_os=" + this.back_ads_os + ", back_ads_os_new=" + this.back_ads_os_new + ", back_os_int=" + this.back_os_int + ", back_os_int_new=" + this.back_os_int_new + ", chapter_int=" + this.chapter_int + ", back_int_novel=" + this.back_int_novel + ", novel_native=" + this.novel_native + ", fullscrn_native_chapter=" + this.fullscrn_native_chapter + ", tab_int_times=" + this.tab_int_times + ", tab_int=" + this.tab_int + ", Collapsible_banner=" + this.Collapsible_banner + ", instory_native=" + this.instory_native + ", instory_native_episode=" + this.instory_native_episode + ", fullscrn_native=" + this.fullscrn_native + ", fullscrn_native_episode=" + this.fullscrn_native_episode + ", tap_ep_int=" + this.tap_ep_int + ", old_user_splash_time=" + this.old_user_splash_time + ", new_user_splash_time=" + this.new_user_splash_time + ", ads_switch=" + this.ads_switch + ", int_req_feed=" + this.int_req_feed + ", deeplink_slip_int=" + this.deeplink_slip_int + ", deeplink_day0_slip_int=" + this.deeplink_day0_slip_int + ", open_mediation=" + this.open_mediation + ", int_mediation=" + this.int_mediation + ")";

        }

    }

    /**
     * Fourteen nullable values, a mix of Integer, Boolean and String, stored and returned
     * unchanged; nothing in this file reads them apart from toString.
     */
    @Keep
    public static final class NotifyConfig {
        @Nullable
        private Integer notify_time;
        @Nullable
        private Boolean notify_open;
        /**
         * Held as a String, unlike the Integer notify_number next to it, so comparing the two
         * needs an explicit conversion.
         */
        @Nullable
        private String notify_id;
        @Nullable
        private Integer notify_number;
        @Nullable
        private String notify_book_zh;
        @Nullable
        private String notify_book_en;
        @Nullable
        private Boolean standby_open;
        @Nullable
        private Boolean notify_auto;
        @Nullable
        private Integer notify_auto_num;
        @Nullable
        private Boolean notify_media;
        @Nullable
        private Integer nomal1;
        @Nullable
        private Integer nomal2;
        @Nullable
        private Integer media;
        @Nullable
        private Boolean topic_notify_30_open;

        /**
         * Positional constructor in declaration order; nomal1, nomal2 and media are adjacent
         * Integers and notify_book_zh and notify_book_en adjacent Strings, so swapping any pair
         * compiles and silently misplaces values.
         */
        public NotifyConfig(@Nullable Integer notify_time, @Nullable Boolean notify_open, @Nullable String notify_id, @Nullable Integer notify_number, @Nullable String notify_book_zh, @Nullable String notify_book_en, @Nullable Boolean standby_open, @Nullable Boolean notify_auto, @Nullable Integer notify_auto_num, @Nullable Boolean notify_media, @Nullable Integer nomal1, @Nullable Integer nomal2, @Nullable Integer media, @Nullable Boolean topic_notify_30_open) {
            this.notify_time = notify_time;
            this.notify_open = notify_open;
            this.notify_id = notify_id;
            this.notify_number = notify_number;
            this.notify_book_zh = notify_book_zh;
            this.notify_book_en = notify_book_en;
            this.standby_open = standby_open;
            this.notify_auto = notify_auto;
            this.notify_auto_num = notify_auto_num;
            this.notify_media = notify_media;
            this.nomal1 = nomal1;
            this.nomal2 = nomal2;
            this.media = media;
            this.topic_notify_30_open = topic_notify_30_open;
        }

        /**
         * Returns the stored Integer or null; unboxing a null result into an int throws.
         */
        @Nullable
        public final Integer getMedia() {
            return this.media;
        }

        @Nullable
        public final Integer getNomal1() {
            return this.nomal1;
        }

        @Nullable
        public final Integer getNomal2() {
            return this.nomal2;
        }

        /**
         * Returns the stored Boolean or null; callers must check for null before treating it as a
         * condition.
         */
        @Nullable
        public final Boolean getNotify_auto() {
            return this.notify_auto;
        }

        @Nullable
        public final Integer getNotify_auto_num() {
            return this.notify_auto_num;
        }

        @Nullable
        public final String getNotify_book_en() {
            return this.notify_book_en;
        }

        @Nullable
        public final String getNotify_book_zh() {
            return this.notify_book_zh;
        }

        @Nullable
        public final String getNotify_id() {
            return this.notify_id;
        }

        @Nullable
        public final Boolean getNotify_media() {
            return this.notify_media;
        }

        @Nullable
        public final Integer getNotify_number() {
            return this.notify_number;
        }

        @Nullable
        public final Boolean getNotify_open() {
            return this.notify_open;
        }

        @Nullable
        public final Integer getNotify_time() {
            return this.notify_time;
        }

        @Nullable
        public final Boolean getStandby_open() {
            return this.standby_open;
        }

        @Nullable
        public final Boolean getTopic_notify_30_open() {
            return this.topic_notify_30_open;
        }

        /**
         * Setters store any value, null included, without checks or side effects on other fields.
         */
        public final void setMedia(@Nullable Integer media) {
            this.media = media;
        }

        public final void setNomal1(@Nullable Integer nomal1) {
            this.nomal1 = nomal1;
        }

        public final void setNomal2(@Nullable Integer nomal2) {
            this.nomal2 = nomal2;
        }

        public final void setNotify_auto(@Nullable Boolean notify_auto) {
            this.notify_auto = notify_auto;
        }

        public final void setNotify_auto_num(@Nullable Integer notify_auto_num) {
            this.notify_auto_num = notify_auto_num;
        }

        public final void setNotify_book_en(@Nullable String notify_book_en) {
            this.notify_book_en = notify_book_en;
        }

        public final void setNotify_book_zh(@Nullable String notify_book_zh) {
            this.notify_book_zh = notify_book_zh;
        }

        public final void setNotify_id(@Nullable String notify_id) {
            this.notify_id = notify_id;
        }

        public final void setNotify_media(@Nullable Boolean notify_media) {
            this.notify_media = notify_media;
        }

        public final void setNotify_number(@Nullable Integer notify_number) {
            this.notify_number = notify_number;
        }

        public final void setNotify_open(@Nullable Boolean notify_open) {
            this.notify_open = notify_open;
        }

        public final void setNotify_time(@Nullable Integer notify_time) {
            this.notify_time = notify_time;
        }

        public final void setStandby_open(@Nullable Boolean standby_open) {
            this.standby_open = standby_open;
        }

        public final void setTopic_notify_30_open(@Nullable Boolean topic_notify_30_open) {
            this.topic_notify_30_open = topic_notify_30_open;
        }

        @Override
        @NotNull
        public String toString() {

            // Prints all fourteen fields in declaration order, with null for unset ones.
            return "NotifyConfig(notify_time=" + this.notify_time + ", notify_open=" + this.notify_open + ", notify_id=" + this.notify_id + ", notify_number=" + this.notify_number + ", notify_book_zh=" + this.notify_book_zh + ", notify_book_en=" + this.notify_book_en + ", standby_open=" + this.standby_open + ", notify_auto=" + this.notify_auto + ", notify_auto_num=" + this.notify_auto_num + ", notify_media=" + this.notify_media + ", nomal1=" + this.nomal1 + ", nomal2=" + this.nomal2 + ", media=" + this.media + ", topic_notify_30_open=" + this.topic_notify_30_open + ")";

        }

    }

    /**
     * Groups one Integer with eight lists in _zh and _en pairs: plain strings for banner and
     * search, BookIDInfo for list and TypeInfo for type_picture. Each list may be null, empty or
     * contain null elements, and this class checks none of that.
     */
    @Keep
    public static final class NovelDateConfig {
        @Nullable
        private Integer chapter_free;
        @Nullable
        private List<String> banner_zh;
        @Nullable
        private List<String> banner_en;
        @Nullable
        private List<BookIDInfo> list_zh;
        @Nullable
        private List<BookIDInfo> list_en;
        @Nullable
        private List<TypeInfo> type_picture_zh;
        @Nullable
        private List<TypeInfo> type_picture_en;
        @Nullable
        private List<String> search_zh;
        @Nullable
        private List<String> search_en;

        /**
         * Stores each list reference without copying; banner_zh, banner_en, list and search pairs
         * share types, so the four List<String> parameters in particular can be swapped without a
         * compile error.
         */
        public NovelDateConfig(@Nullable Integer chapter_free, @Nullable List<String> banner_zh, @Nullable List<String> banner_en, @Nullable List<BookIDInfo> list_zh, @Nullable List<BookIDInfo> list_en, @Nullable List<TypeInfo> type_picture_zh, @Nullable List<TypeInfo> type_picture_en, @Nullable List<String> search_zh, @Nullable List<String> search_en) {
            this.chapter_free = chapter_free;
            this.banner_zh = banner_zh;
            this.banner_en = banner_en;
            this.list_zh = list_zh;
            this.list_en = list_en;
            this.type_picture_zh = type_picture_zh;
            this.type_picture_en = type_picture_en;
            this.search_zh = search_zh;
            this.search_en = search_en;
        }

        /**
         * Getters return the live lists, so edits through a returned list change this object and
         * any other holder of the same list.
         */
        @Nullable
        public final List<String> getBanner_en() {
            return this.banner_en;
        }

        @Nullable
        public final List<String> getBanner_zh() {
            return this.banner_zh;
        }

        /**
         * Returns the stored Integer or null; no default is applied here.
         */
        @Nullable
        public final Integer getChapter_free() {
            return this.chapter_free;
        }

        @Nullable
        public final List<BookIDInfo> getList_en() {
            return this.list_en;
        }

        @Nullable
        public final List<BookIDInfo> getList_zh() {
            return this.list_zh;
        }

        @Nullable
        public final List<String> getSearch_en() {
            return this.search_en;
        }

        @Nullable
        public final List<String> getSearch_zh() {
            return this.search_zh;
        }

        @Nullable
        public final List<TypeInfo> getType_picture_en() {
            return this.type_picture_en;
        }

        @Nullable
        public final List<TypeInfo> getType_picture_zh() {
            return this.type_picture_zh;
        }

        /**
         * Setters replace the list reference; passing an empty list and passing null leave
         * different states, which toString prints as [] and null.
         */
        public final void setBanner_en(@Nullable List<String> banner_en) {
            this.banner_en = banner_en;
        }

        public final void setBanner_zh(@Nullable List<String> banner_zh) {
            this.banner_zh = banner_zh;
        }

        public final void setChapter_free(@Nullable Integer chapter_free) {
            this.chapter_free = chapter_free;
        }

        public final void setList_en(@Nullable List<BookIDInfo> list_en) {
            this.list_en = list_en;
        }

        public final void setList_zh(@Nullable List<BookIDInfo> list_zh) {
            this.list_zh = list_zh;
        }

        public final void setSearch_en(@Nullable List<String> search_en) {
            this.search_en = search_en;
        }

        public final void setSearch_zh(@Nullable List<String> search_zh) {
            this.search_zh = search_zh;
        }

        public final void setType_picture_en(@Nullable List<TypeInfo> type_picture_en) {
            this.type_picture_en = type_picture_en;
        }

        public final void setType_picture_zh(@Nullable List<TypeInfo> type_picture_zh) {
            this.type_picture_zh = type_picture_zh;
        }

        @Override
        @NotNull
        public String toString() {

            // Lists print through their own toString, which in turn calls BookIDInfo.toString and
            // TypeInfo.toString for each element, so one call renders the whole nested content.
            return "NovelDateConfig(chapter_free=" + this.chapter_free + ", banner_zh=" + this.banner_zh + ", banner_en=" + this.banner_en + ", list_zh=" + this.list_zh + ", list_en=" + this.list_en + ", type_picture_zh=" + this.type_picture_zh + ", type_picture_en=" + this.type_picture_en + ", search_zh=" + this.search_zh + ", search_en=" + this.search_en + ")";

        }

    }

    /**
     * Pairs two nullable strings, name and cover, stored and returned as given with no checks.
     */
    @Keep
    public static final class TypeInfo {
        @Nullable
        private String name;
        @Nullable
        private String cover;

        /**
         * Both arguments are Strings, so passing them in the wrong order compiles and swaps name
         * with cover.
         */
        public TypeInfo(@Nullable String name, @Nullable String cover) {
            this.name = name;
            this.cover = cover;
        }

        @Nullable
        public final String getCover() {
            return this.cover;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        public final void setCover(@Nullable String cover) {
            this.cover = cover;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        @Override
        @NotNull
        public String toString() {

            // Closing with the char ')' rather than a string still appends that single character,
            // because a String on the left of + converts the char to text, so the output matches
            // the format of the other toString methods.
            return "TypeInfo(name=" + this.name + ", cover=" + this.cover + ')';


        }

    }

    /**
     * One Boolean and two Integers, stored as given; this class reads none of them apart from
     * toString.
     */
    @Keep
    public static final class WaitConfig {
        /**
         * Reached from the root through ConfigBean.getAd_wait_config(), which can itself return
         * null, so two null checks are needed before using this flag.
         */
        @Nullable
        private Boolean ad_wait_config;
        /**
         * Stored with no range check; null, zero and negative values all pass through unchanged.
         */
        @Nullable
        private Integer splash_wait_maxtime;
        @Nullable
        private Integer rewarded_wait_maxtime;

        /**
         * Positional constructor; splash_wait_maxtime and rewarded_wait_maxtime are adjacent
         * Integers, so swapping them compiles and silently exchanges the two limits.
         */
        public WaitConfig(@Nullable Boolean ad_wait_config, @Nullable Integer splash_wait_maxtime, @Nullable Integer rewarded_wait_maxtime) {
            this.ad_wait_config = ad_wait_config;
            this.splash_wait_maxtime = splash_wait_maxtime;
            this.rewarded_wait_maxtime = rewarded_wait_maxtime;
        }

        @Nullable
        public final Boolean getAd_wait_config() {
            return this.ad_wait_config;
        }

        @Nullable
        public final Integer getRewarded_wait_maxtime() {
            return this.rewarded_wait_maxtime;
        }

        @Nullable
        public final Integer getSplash_wait_maxtime() {
            return this.splash_wait_maxtime;
        }

        public final void setAd_wait_config(@Nullable Boolean ad_wait_config) {
            this.ad_wait_config = ad_wait_config;
        }

        public final void setRewarded_wait_maxtime(@Nullable Integer rewarded_wait_maxtime) {
            this.rewarded_wait_maxtime = rewarded_wait_maxtime;
        }

        public final void setSplash_wait_maxtime(@Nullable Integer splash_wait_maxtime) {
            this.splash_wait_maxtime = splash_wait_maxtime;
        }

        @Override
        @NotNull
        public String toString() {

            // Prints the three fields in declaration order, with null for unset ones.
            return "WaitConfig(ad_wait_config=" + this.ad_wait_config + ", splash_wait_maxtime=" + this.splash_wait_maxtime + ", rewarded_wait_maxtime=" + this.rewarded_wait_maxtime + ")";

        }

    }
}
