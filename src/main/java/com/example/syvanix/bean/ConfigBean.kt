/*
 * Groups configuration values into one holder whose six nullable properties each point at a nested
 * section: ad settings, content-unlock rules, a marker string, notification settings, ad wait
 * settings and book lists. Every property in every class is a nullable var, so any reader must
 * handle null and any value can be replaced after construction. The classes are plain rather than
 * data classes, so equality is by reference. Each class overrides toString, and the outer one
 * nests the sections' strings into its own.
 */
package com.example.syvanix.bean

import androidx.annotation.Keep

@Keep
class ConfigBean(
    var ad_command: ConfigADMsg?,
    var organize_command: ConfigGNMsg?,
    var marker:String?,
    var notify_config:NotifyConfig?,
    var ad_wait_config:WaitConfig?,
    var recommend_novel_data:NovelDateConfig?
) {
    /**
     * Nested, not inner, so like every section here it can be built without a ConfigBean instance
     * and then attached through the matching outer property.
     */
    @Keep
    class ConfigADMsg(
        var back_int:Boolean?,//返回插屏
        var org_slipint:Boolean?,
        var buy_slipint:Boolean?,//播放器页解锁后点击取消解锁插屏
        var slip_int_times:Int?,//播放的滑动插屏
        var admob_show:Int?,
        var admob_click:Int?,
        var ad_platform_switch:String?,
        var chapter_int:Int?,//	插屏退出章节次数
        var back_int_novel:Boolean?,//	章节页返回插屏退出
        var novel_native:Boolean?,//	控制章节页native广告
        var fullscrn_native_chapter:Int?,//章节页全屏Native广告
        var tab_int_times:Int?,//标签页观看剧集插屏次数
        var tab_int:Boolean?,//标签页观看剧集插屏
        var Collapsible_banner:Boolean?,//底部固定广告
        var instory_native:Boolean?,//控制底部Native广告显示(开关)
        var instory_native_episode:Int?,//底部Native广告显示
        var fullscrn_native:Boolean?,//全屏选集native广告
        var fullscrn_native_episode:Int?,//全屏选集native广告
        var tap_ep_int:Boolean?,//播放器页点击选集弹窗插屏
        var old_user_splash_time:Int?,//老用户开屏时间
        var new_user_splash_time:Int?,//新用户开屏时间
        var ads_switch:Boolean?
    ) {
        /**
         * Only part of the fields is printed: chapter_int, back_int_novel, novel_native,
         * fullscrn_native_chapter, old_user_splash_time, new_user_splash_time and ads_switch are
         * left out of the string.
         */
        override fun toString(): String {
            return "ConfigADMsg(back_int=$back_int, org_slipint=$org_slipint, buy_slipint=$buy_slipint, " +
                    "slip_int_times=$slip_int_times, admob_show=$admob_show, admob_click=$admob_click, " +
                    "ad_platform_switch=$ad_platform_switch, tab_int_times=$tab_int_times, tab_int=$tab_int, " +
                    "Collapsible_banner=$Collapsible_banner, instory_native=$instory_native, " +
                    "instory_native_episode=$instory_native_episode, fullscrn_native=$fullscrn_native, " +
                    "fullscrn_native_episode=$fullscrn_native_episode, tap_ep_int=$tap_ep_int)"
        }
    }

    @Keep
    class ConfigGNMsg(
        var ep_free:Int?,//广告关后开放多少集
        var ep_unlock:Int?,//已解锁后开放多少集
        var search_recommend:String?,//搜索推荐页配置
        var no_deeplink_open:Boolean?,//冷启动无deeplink是否开启分享
        var no_deeplink_recommend:String?,//冷启动无deeplink是否开启专属推荐
        var drama_watch_ep:Int?,
        var chapter_free:Int?,//小说广告关后开放多少集
        var unlock_type:Boolean?,
        var list_hot:String?,//底部导航栏狂热
        var list_good:String?,//底部导航栏好评
        var give_ep:Int?,
    ) {
        /**
         * drama_watch_ep is printed under the label ep_tj, and chapter_free, unlock_type,
         * list_hot, list_good and give_ep are not printed.
         */
        override fun toString(): String {
            return "ConfigGNMsg(ep_free=$ep_free, ep_unlock=$ep_unlock, search_recommend=$search_recommend, " +
                    "no_deeplink_open=$no_deeplink_open, no_deeplink_recommend=$no_deeplink_recommend, " +
                    "ep_tj=$drama_watch_ep)"
        }
    }

    @Keep
    class NotifyConfig(
        var notify_time:Int?,
        var notify_open:Boolean?,
        var notify_id:String?,
        var notify_number:Int?,
        var notify_book_id:String?,
        var standby_open:Boolean?
    ) {
        /**
         * standby_open is left out of this string.
         */
        override fun toString(): String {
            return "NotifyConfig(notify_time=$notify_time, notify_open=$notify_open, notify_id=$notify_id, notify_number=$notify_number, notify_book_id=$notify_book_id)"
        }
    }

    @Keep
    class WaitConfig(
        var ad_wait_config: Boolean?,
        var splash_wait_maxtime: Int?,
        var rewarded_wait_maxtime: Int?,
    ) {
        override fun toString(): String {
            return "WaitConfig(ad_wait_config=$ad_wait_config, splash_wait_maxtime=$splash_wait_maxtime, rewarded_wait_maxtime=$rewarded_wait_maxtime)"
        }
    }

    /**
     * Each list may be null as well as empty, so callers must check both before indexing;
     * BookIDInfo and TypeInfo below are the element types of list and typeImgList.
     */
    @Keep
    class NovelDateConfig(
        var banner_id_list:List<String>?,//首页banner
        var list:List<BookIDInfo>?,//recyclView新书靠前
        var typeImgList:List<TypeInfo>?,
        var search_id_list:List<String>?//搜索推荐
    ) {
        /**
         * search_id_list appears under the label search_tj_list, and the nested lists print
         * through List.toString, which calls each element's own toString.
         */
        override fun toString(): String {
            return "NovelDateConfig(banner_id_list=$banner_id_list, " +
                    "list=$list, typeImgList=$typeImgList, search_tj_list=$search_id_list)"
        }
    }

    @Keep
    class BookIDInfo(
        var name:String?,
        var id_list:List<String>?//小说的bookId列表
    ) {
        override fun toString(): String {
            return "BookIDInfo(name=$name, id_list=$id_list)"
        }
    }

    @Keep
    class TypeInfo(
        var name:String?,//分类名称
        var cover:String?//分类图片
    ) {
        override fun toString(): String {
            return "TypeInfo(name=$name, cover=$cover)"
        }
    }

    /**
     * Builds the whole string by embedding each section's toString, and a null section prints as
     * the text null.
     */
    override fun toString(): String {
        return "ConfigBean(ad_command=$ad_command, " +
                "organize_command=$organize_command, marker=$marker, " +
                "notify_config=$notify_config, " +
                "ad_wait_config=$ad_wait_config, " +
                "recommend_novel_data=$recommend_novel_data)"
    }
}
