/*
 * Caches two drama lists, one from the PSSDK feed and one from VideoNetGetUtils, and records the
 * language each was requested in. fetchDramaList runs the PSSDK play-status check first, until a
 * check returns something other than a network error. It stores whether PSSDK content is allowed,
 * sends analytics, and then starts both fetches. Each fetch clears its cache and increments a
 * request counter, and its callback drops any result whose captured id is no longer current. The
 * two isEnable methods report a cache as usable only when it is present and its recorded language
 * matches the current one.
 */
package com.example.syvanix.manager

import android.util.Log
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.video.VideoNetAllResBean
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.http.video.VideoNetGetUtils
import com.example.syvanix.utils.videoPlay.VideoDataUtils

/**
 * 预加载剧集列表
 */
object PreloadDramaListManager {

    const val TAG = "PreloadDramaListManager"

    /**
     * Set only after a check result other than NETWORK_ERROR; while it is false, each
     * fetchDramaList call checks again.
     */
    var playStatusChecked = false
        private set

    // 头条的剧集列表
    var pangleDramaList: List<ShortPlay>? = null
        private set

    /**
     * 记录获取pangleDramaList时语言。
     */
    private var pangleLanguage: List<String>? = null

    /**
     * Incremented by each Pangle fetch and captured by its callback to tell current results from
     * stale ones.
     */
    private var pangleRequestId = 0

    fun isPangleDramaListEnable(): Boolean {
        // curr is used only for the log line.
        val curr = PSSDK.getContentLanguages()
            ?.sorted()
        Log.d(TAG, "isPangleDramaListEnable: curr=$curr, pangleLanguage=${pangleLanguage?.sorted()}")
        if (pangleDramaList == null) return false
        // When only one side is null, the comparison below fails, because null.toString() gives
        // "null" and cannot match a list string.
        if (PSSDK.getContentLanguages() == null && pangleLanguage == null) return true
        // Sorting makes order irrelevant: a cached ["ja","en"] and a current ["en","ja"] both
        // become "[en, ja]" and match.
        return PSSDK.getContentLanguages()
            ?.sorted().toString() == pangleLanguage?.sorted().toString()
    }

    // 自生的剧集列表
    var selfDramaResult: VideoNetAllResBean.DdrivBean? = null
        private set

    private var selfLanguage: String = ""

    private var selfRequestId = 0

    fun isSelfDramaListEnable(): Boolean {
        Log.d(TAG, "isSelfDramaListEnable: curr=${VideoNetGetUtils.laug}, selfLanguage=$selfLanguage")
        // Returns false while a fetch is in flight, because fetchSelfDramaList clears the cache
        // first.
        return if (selfDramaResult == null) false else (selfLanguage == VideoNetGetUtils.laug)
    }


    fun fetchDramaList() {
        Log.d(TAG, "fetchDramaList()")

        if (playStatusChecked) {
            fetchPangleDramaList()
            fetchSelfDramaList()
            return
        }
        PSSDK.checkPlayStatus { error ->
            if (error == PSSDK.ServiceAvailableResult.NETWORK_ERROR) return@checkPlayStatus
            playStatusChecked = true
            if (error == PSSDK.ServiceAvailableResult.SUPPORT) {
                VideoDataUtils.localIsAllow = true
            } else {
                VideoDataUtils.localIsAllow = false
                AnalysisShorft.sendPointShort("copyright_event", "action" to "show")
            }
            AnalysisShorft.sendPointShort("pangleIsAllow", "pangleIsAllow" to VideoDataUtils.localIsAllow)

            fetchPangleDramaList()
            fetchSelfDramaList()
        }
    }

    /**
     * 获取自生的剧集列表
     */
    fun fetchSelfDramaList() {
        // When the local language is empty, the default server code is recorded, so
        // isSelfDramaListEnable matches only if laug equals that code.
        selfLanguage = if (LanguageActivity.isLocalLanguageEmpty()) LanguageActivity.defaultSupportLanguage.dramaServerCode else VideoNetGetUtils.laug
        selfDramaResult = null
        val requestId = ++selfRequestId
        // 请求所有剧集列表
        VideoNetGetUtils.getVideoAllList {
            // For example, fetch A takes id 1 and fetch B takes id 2; A's late callback sees 1 !=
            // 2 and is dropped.
            if (requestId != selfRequestId) return@getVideoAllList
            // A null response or a null dassi leaves the cache null, so the list reports as not
            // usable.
            selfDramaResult = it?.dassi
            if (it?.dassi == null) {
                Log.d(TAG, "fetchSelfDramaList() fail, selfLanguage=$selfLanguage")
            } else {
                Log.d(TAG, "fetchSelfDramaList() success, selfLanguage=$selfLanguage")
            }
        }
    }

    /**
     * 获取pangle的剧集列表
     */
    fun fetchPangleDramaList() {
        // The ArrayList copy keeps the recorded languages fixed even if the SDK's list changes
        // later.
        pangleLanguage = if (PSSDK.getContentLanguages() == null) null else ArrayList(PSSDK.getContentLanguages())
        pangleDramaList = null
        val requestId = ++pangleRequestId
        PSSDK.requestFeedList(1, 400, object : PSSDK.FeedListResultListener {
            override fun onSuccess(results: PSSDK.FeedListLoadResult<ShortPlay>) {
                if (requestId != pangleRequestId) return
                // An empty list is handled like a failure, so the cache stays null.
                if (results.dataList.isNullOrEmpty()) {
                    pangleDramaList = null
                    Log.d(TAG, "fetchPangleDramaList() fail, pangleLanguage=$pangleLanguage")
                } else {
                    pangleDramaList = results.dataList
                    Log.d(TAG, "fetchPangleDramaList() success, pangleLanguage=$pangleLanguage")
                }
            }

            override fun onFail(errorInfo: PSSDK.ErrorInfo) {
                // A stale failure is ignored too, so it cannot clear a newer fetch's result.
                if (requestId != pangleRequestId) return
                pangleDramaList = null
                Log.d(TAG, "fetchPangleDramaList() fail, pangleLanguage=$pangleLanguage")
            }
        })
    }

}
