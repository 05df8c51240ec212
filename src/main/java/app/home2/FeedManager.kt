/*
 * Holds the app-wide short drama catalog and builds the home feed order from it. allVideos is the
 * source list. categorizeVideos sorts it into categorizedVideos, and buildFeed rewrites feedList
 * and playIds in place. getCachedFeed returns feedList, rebuilding it first when needsRebuild is
 * set or it holds five or fewer items. fetchFeed checks the isFirstRun, hasPending and requesting
 * flags before it launches background work. Within this object, only findVideoByDramaId takes
 * lock.
 */
package app.home2

import android.content.Context
import android.net.ConnectivityManager
import app.config.AppPrefs
import app.config.FeedRecommendProvider
import app.config.RemoteConfigReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.firebaseConfig.VideoSetConfigBean
import com.example.syvanix.bean.video.LocalVideoBean
import app.factory.AppUtils
import com.example.syvanix.function.language.LanguageActivity
import com.google.gson.Gson
import com.example.syvanix.utils.videoPlay.tryLong
import java.util.concurrent.CopyOnWriteArrayList

object FeedManager {

    // 常量 & 配置
    const val KEE_NEW_TYPE = "KEE_NEW_TYPE"

    val gson = Gson()

    var isFirstRun = true

    var isInitial = true
    var requesting = false
    var synced = false
    var needsRebuild = false
    var loadingFlag = false
    var hasPending = false
    /** Set when a drama is opened from a deep link; the next watched id is then not recorded. */
    var languageCode = false

    var gifConfig: VideoSetConfigBean.GifBean? = null


    val allVideos: CopyOnWriteArrayList<LocalVideoBean> = CopyOnWriteArrayList()
    val categoryNames: List<String> = listOf("男频", "女频", "都市", "古代")


    /**
     * Five buckets: indices 0 to 3 follow categoryNames in order, and index 4 collects videos
     * whose primary_type contains KEE_NEW_TYPE.
     */
    val categorizedVideos: List<ArrayList<LocalVideoBean>> = listOf(
        ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList()
    )

    var hasSeries = false
    val cachedVideos = LinkedHashMap<Long, LocalVideoBean>()

    /** The home feed's gif configs (home_for_you_gif); one whose drama is in the feed is shown. */
    val resultList = ArrayList<VideoSetConfigBean.GifBean>()

    val feedList = ArrayList<ShortPlay>()
    val playIds = ArrayList<Long>()

    val pendingList = ArrayList<LocalVideoBean>()

    val dramaPosters = LinkedHashMap<Long, String>()
    val lock = Any()



    // 将应用语言映射为接口使用的语言代码，不支持的语言返回空串
    val currentLocale: String
        get() = when (val language = LanguageActivity.getLanguageCode()) {
            "zh-rCN" -> "zh_hans"
            "zh-rTW" -> "zh_hant"
            "ar", "bn", "en", "es", "fr", "in", "ja", "ko", "pt", "ru", "th", "vi" -> language
            else -> ""
        }

    /**
     * For example, a cached poster of "" with a default of "x" returns "x", and an id of null
     * always falls back to the default.
     */
    fun getPosterOrDefault(id: Long?, default: String?): String {
        val poster = if (id != null) dramaPosters[id] else null
        // An empty cached poster counts as missing. A null default yields "".
        return if (poster != null && poster.isNotEmpty()) poster else default ?: ""
    }

    /**
     * buildFeed refills and returns feedList itself, so the same list instance comes back either
     * way. A size of 5 triggers a rebuild, while a size of 6 with needsRebuild false is returned
     * as is. If buildFeed throws, the exception is swallowed and the partly rebuilt list is
     * returned.
     */
    fun getCachedFeed(): ArrayList<ShortPlay> {
        var result = feedList
        try {
            when {
                needsRebuild -> result = buildFeed()
                result.size <= 5 -> result = buildFeed()
            }
        } catch (_: Exception) {
        }
        return result
    }


    /**
     * All buckets are cleared first, so repeated calls do not duplicate entries. Matching is a
     * case-sensitive substring test, so one video can land in several buckets. A null primary_type
     * becomes "" and matches none.
     */
    fun categorizeVideos(feed: FeedManager) {
        try {
            categorizedVideos[0].clear()
            categorizedVideos[1].clear()
            categorizedVideos[2].clear()
            categorizedVideos[3].clear()
            categorizedVideos[4].clear()

            val m = categoryNames[0]
            val f = categoryNames[1]
            val c = categoryNames[2]
            val a = categoryNames[3]

            for (video in feed.allVideos) {
                if (video.primary_type.orEmpty().contains(m, false)) categorizedVideos[0].add(video)
                if (video.primary_type.orEmpty().contains(f, false)) categorizedVideos[1].add(video)
                if (video.primary_type.orEmpty().contains(c, false)) categorizedVideos[2].add(video)
                if (video.primary_type.orEmpty().contains(a, false)) categorizedVideos[3].add(video)
                if (video.primary_type.orEmpty().contains(KEE_NEW_TYPE, false)) categorizedVideos[4].add(video)
            }
        } catch (_: Exception) {
        }
    }
    fun isNetworkConnected(): Boolean {
        val connectivityManager =
            AppUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = connectivityManager?.activeNetworkInfo
        // False when the system service or the active network is absent.
        return networkInfo != null && networkInfo.isConnected
    }

    /**决定内容的播放顺序**/
    fun buildFeed(): ArrayList<ShortPlay> {
        // 获取已观看的视频ID列表
        val watchedIds = AppPrefs.getSeeVideoIdList()
        // displayList aliases feedList, so clearing it also empties the list any earlier
        // getCachedFeed caller still holds.
        val displayList = feedList
        displayList.clear()
        val playTagList = playIds
        playTagList.clear()
        val prioritizedPlays = ArrayList<ShortPlay>() //优先展示的短剧列表
        val recommendArray = FeedRecommendProvider.getFeedRecommendList().map { it.toString() } //获取推荐短剧ID列表
        //获取视频集合相关配置
        val videoSetConfig = RemoteConfigReader.getVideoSetConfig()
        //获取推荐短剧数组类型（顺序或乱序），默认为顺序
        val arrayType = videoSetConfig?.feed_recommend_array_type ?: "in_order"

        val recommendUnwatchedIds = AppPrefs.getSeeVideoIdList() //再次获取已观看的视频ID列表

        // 过滤出未观看的推荐ID列表
        val unwatchedRecommendIds =
            recommendArray.filter { id -> !recommendUnwatchedIds.contains(id.tryLong()) }
        // Recommended ids keep their configured order. Each id is resolved by scanning allVideos,
        // and ids with no matching video or no playBean are dropped.
        unwatchedRecommendIds?.let { ids -> //循环遍历未观看列表中的短剧ID
            if (ids.isNotEmpty()) {
                for (id in ids) {
                    // 根据短剧ID查找对应的视频
                    val video = allVideos.find { it.drama_id == id.tryLong() }
                    // 获取视频的播放信息
                    val playInfo = video?.playBean
                    // 将对应ID的短剧添加进合法列表
                    playInfo?.let { info ->
                        playTagList.add(info.id)
                        prioritizedPlays.add(info)
                    }
                }
            }
        }

        // 受限短剧的ID同样标记为已添加
        for (entry in LocalPlayCache.limitedIds) {
            // Marking limited ids here makes the loop below skip them, so they reach the feed only
            // through the fallback at the end.
            playTagList.add(entry.key)
        }

        // Only the exact value "random_order" shuffles, and the shuffle applies only to the
        // prioritized plays; any other value keeps the configured order.
        if (arrayType == "random_order") prioritizedPlays.shuffle() //乱序
        displayList.addAll(prioritizedPlays)  //将合法的短剧列表添加进展示列表

        //定义无标签和有标签短剧存储容器
        val noLabelList = ArrayList<LocalVideoBean>()
        val hasLabelList = ArrayList<LocalVideoBean>()

        //遍历全部短剧列表，跳过已标记的短剧，其余按有无标签分别存入各自容器
        for (video in allVideos) {

            if (playTagList.contains(video.drama_id)) continue
            // Videos already prioritized or limited are skipped, and the rest split on whether
            // labelById has an entry for them.
            if (LocalPlayCache.labelById[video.drama_id] != null) hasLabelList.add(video)
            else noLabelList.add(video)
        }

        //无标签短剧与有标签短剧以一个无标签，一个有标签交替的方式合并
        val tagList = ArrayList<ShortPlay>()
        val noLabelIterator = noLabelList.iterator()
        val hasLabelIterator = hasLabelList.iterator()
        // For example, unlabeled [A, B, C] and labeled [X] merge into A, X, B, C. Entries without
        // a playBean are skipped but still consume their turn.
        while (noLabelIterator.hasNext() || hasLabelIterator.hasNext()) {
            if (noLabelIterator.hasNext()) noLabelIterator.next().playBean?.let { tagList.add(it) }
            if (hasLabelIterator.hasNext()) hasLabelIterator.next().playBean?.let { tagList.add(it) }
        }
        //先添加合并列表中未看过的短剧
        val unwatchedList = tagList
            .filter { !watchedIds.contains(it.id) }
        // The final order is the prioritized plays, then the unwatched merged plays, then the
        // watched merged plays, so watched dramas sink to the end while keeping their alternation.
        displayList.addAll(unwatchedList)
        //再添加合并列表中已看过的短剧
        val watchedList = tagList.filter { watchedIds.contains(it.id) }
        //合并
        displayList.addAll(watchedList)
        //安全保护，展示列表少于5个短剧时改为展示所有短剧
        if (displayList.size < 5) {
            // The fallback ignores watched state, limits and recommendations, and lists every
            // video with a playBean in allVideos order.
            displayList.clear()
            for (video in allVideos) {
                video.playBean?.let { displayList.add(it) }
            }
        }

        // This is reached only when the build finishes. If the build throws, the flag stays as it
        // was, so a set flag makes the next getCachedFeed retry.
        needsRebuild = false
        return displayList
    }

    fun fetchFeed(list1: List<ShortPlay>, callback: () -> Unit) {
        val executed = FeedManager
        // The first call always passes. Later calls return straight away through the callback
        // while hasPending is set.
        if (executed.isFirstRun) {
            executed.isFirstRun = false
        } else if (executed.hasPending) {
            callback.invoke()
            return
        }

        // The callback fires immediately so the caller is not left waiting while a request is
        // already marked in flight. The flag is set here but not cleared in this method.
        if (executed.requesting) {
            callback.invoke()
            return
        }

        executed.requesting = true
        // Runs AdLayoutHolder on the IO dispatcher in a new scope, handing list1 and callback
        // through.
        CoroutineScope(Dispatchers.IO).launch { AdLayoutHolder(list1, callback).run() }

    }


    @JvmStatic
    fun dpToPx(dp: Float, context: Context?): Int {
        // For example, 10dp at density 2.75 gives 27.5 + 0.5, which truncates to 28. Without a
        // context, density 2 is assumed, so 10dp gives 20.
        return if (context != null) (dp * context.resources.displayMetrics.density + 0.5f).toInt()
        else (dp * 2).toInt()
    }


    @JvmStatic
    fun findVideoByDramaId(dramaId: Long): LocalVideoBean? {
        synchronized(lock) {
            return try {
                // cachedVideos is checked first, then allVideos is scanned linearly. Any exception
                // yields null.
                cachedVideos[dramaId] ?: allVideos.firstOrNull { it.drama_id == dramaId }
            } catch (_: Exception) {
                null
            }
        }
    }



}
