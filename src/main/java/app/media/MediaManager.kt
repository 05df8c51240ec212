/*
 * Shows a media notification for one entry of a saved list of MediaBean values, stepping through
 * the list with the shared mediaIndex. preloadMedia fills that list from LocalPlayCache, or first
 * fetches home data over the network, and then calls openMedia with an empty callback. openMedia
 * reads the list back from prefs as JSON and applies the chosen language to the context's
 * resources before building the notification. When mediaLoaded is true, openMedia skips all of
 * this and calls doOnEnd at once, and preloading keeps preloadMedia from running again unless it
 * is forced.
 */
package app.media

import android.content.Context
import app.config.AppPrefs
import com.google.gson.reflect.TypeToken
import api.IInterfaceHelper
import com.example.syvanix.bean.notify.media.MediaBean
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.language.LanguageActivity
import com.shortbox.drama.R
import app.home2.LocalPlayCache
import com.example.syvanix.utils.notify.MyNitifyUtils
import com.example.syvanix.utils.MySpUtils
import java.util.Locale

object MediaManager {
    const val TAG = "MediaManager"
    /**
     * Position of the bean to show, kept between calls so each playNext call moves one entry
     * further.
     */
    var mediaIndex = 0
    var mediaLoaded = false
    var preloading = false //是否预加载媒体资源

    /**
     * 显示媒体成功的调用[doOnEnd]
     */
    fun openMedia(context: Context, playNext: Boolean, doOnEnd: () -> Unit) {
        val playP = { doOnEnd() }
        if (mediaLoaded) {
            playP() //快速下次，没有必须再次预加载
            return
        }
        // The list LocalPlayCache.cacheMediaList saved under "mediaData".
        val beans: List<MediaBean> = AppPrefs.getPrefs().getString("mediaData", null)
            ?.let { AppPrefs.getGson().fromJson<List<MediaBean>>(it, object : TypeToken<List<MediaBean>>() {}.type) }
            ?: emptyList()

        // Wraps around: with 3 beans and an index of 2, playNext makes it 3, which resets to 0;
        // with an empty list the index always ends at 0.
        if (playNext) mediaIndex += 1
        if (mediaIndex >= beans.size) mediaIndex = 0
        val codeStr = beans.map { it.dramaId }.toString()

        var lang = LanguageActivity.getLanguageCode()
        if (lang.isNotEmpty()) {
            // Any code containing "zh" maps to simplified Chinese unless it also contains "TW", so
            // "zh-TW" gives Locale("zh", "TW").
            if (lang.contains("zh")) {
                val config = context.resources.configuration // 获取设置对象
                var local = Locale("zh", "CN") //简体中文
                if (lang.contains("TW")) {
                    local = Locale("zh", "TW") //繁体
                }
                config.locale = local
                context.resources.updateConfiguration(
                    config,
                    context.resources.displayMetrics
                )
                context.resources.configuration.setLayoutDirection(config.locale)
            } else {
                val config = context.resources.configuration // 获取设置对象
                val localeLanguage = Locale(lang)
                config.locale = localeLanguage //切换成所选语言
                context.resources.updateConfiguration(
                    config,
                    context.resources.displayMetrics
                )
                context.resources.configuration.setLayoutDirection(localeLanguage)
            }
        }

        // The fallback strings are read after the locale switch above, so they come out in the
        // chosen language.
        val mediaBean = MediaBean(
            "",
            context.getString(R.string.app_name),
            context.getString(R.string.media_content),
            "",
            null
        )
        // Used when the index has no bean, for example when no media list is saved.
        val mediaBeanData = beans.getOrNull(mediaIndex) ?: mediaBean
        mediaBeanData.dramaId
        MyNitifyUtils(context).showMediaNotification(context, mediaBeanData, onEnd = playP)

    }


    /**
     * 预加载媒体数据。
     *
     * @param forceNetwork 是否强制从网络获取，默认为 false。
     */
    fun preloadMedia(forceNetwork: Boolean = false, currentLanguage: String) {
        with(MyApplication.instacn) {
            // Runs only when shouldShowAd returns false; once preloading is set, later calls
            // return early unless forceNetwork is true.
            if (!AppPrefs.shouldShowAd() && (!preloading || forceNetwork)) {
                preloading = true
                val initData = {
                    openMedia(this, false) {}
                }
                // 已选语言且无缓存时先从网络拉取，否则直接使用本地缓存
                if (LanguageActivity.getLanguageCode().isNotEmpty() && forceNetwork && LocalPlayCache.playBeans == null) {
                    IInterfaceHelper.getHomeData2 { initData() }
                } else {
                    val playBeans = LocalPlayCache.playBeans
                    // Each play bean keeps only ssyste, or "0" when it is null, as the first
                    // constructor argument; a null playBeans caches an empty list.
                    LocalPlayCache.cacheMediaList(playBeans?.map { MediaBean(it.ssyste ?: "0", null, null, null, null) } ?: emptyList())
                    initData()
                }
            }
        }
    }
}
