/*
 * Works in one of three modes fixed by the constructor and keeps its state in the untyped payload
 * and callback fields, which each method casts to what its mode stored. Fetch mode's flush moves
 * every job in the callback set back onto the payload deque. Preload mode marks the ad loaded or
 * failed, reports it and tells the listener. Single-drama mode is a Retrofit callback that reports
 * timing and errors and hands the parsed bean, or null, to the lambda.
 */
package app.auxiliary.cache

import ads.reporting.AdEventReporter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ad.mediation.fullscreen.AdLoadListener
import app.ads.bidding.ConfigurableAd
import ads2.AdState
import com.example.syvanix.bean.video.VideoNetOneResBean
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.http.video.VideoNetGetUtils
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet

/**
 * 按模式工作：重新排队资源任务、上报广告加载结果，或处理单部短剧信息的请求回调
 */
class DramaLoadTask : Callback<ResponseBody>, loader.LoadCallback {
    private companion object {
        const val MODE_FETCH = 0
        const val MODE_PRELOAD = 1
        const val MODE_FETCH_SINGLE_DRAMA = 2
    }

    /**
     * Set once per constructor; flush branches on it, but the other methods assume their own mode
     * without checking.
     */
    private val mode: Int
    @JvmField val startTime: Long

    /**
     * Holds the job deque, the drama id or the ad, by mode; a method called in another mode fails
     * its cast with ClassCastException.
     */
    @JvmField val payload: Any?
    @JvmField var callback: Any?

    constructor(startTime: Long) {
        this.mode = MODE_FETCH
        this.startTime = startTime
        this.payload = ArrayDeque<ResourceFetchJob>()
        this.callback = HashSet<ResourceFetchJob>()
    }

    constructor(startTime: Long, dramaId: String, callback: (VideoNetOneResBean?) -> Unit) {
        this.mode = MODE_FETCH_SINGLE_DRAMA
        this.startTime = startTime
        this.payload = dramaId
        this.callback = callback
    }

    constructor(configurableAd: ConfigurableAd, startTime: Long, listener: AdLoadListener) {
        this.mode = MODE_PRELOAD
        this.payload = configurableAd
        this.startTime = startTime
        this.callback = listener
    }

    /** A network's ad loaded: the same as [flush]. */
    override fun onLoaded() = flush()

    /** A network's ad failed to load: the same as [reportError]. */
    override fun onFailed(code: String?, message: String?) = reportError(code, message)

    fun reportError(code: String?, message: String?) {
        val ad = payload as ConfigurableAd
        // State is set before the report and the listener run, so both see the failure; a null
        // code or message becomes the text "null" through toString.
        ad.loadState = AdState.ENTITY_ERROR
        AdEventReporter.reportLoadFailed(
            ad = ad,
            errorCode = code.toString(),
            errorMsg = message.toString(),
            startTime = startTime
        )
        (callback as AdLoadListener).onAdLoadFailed(ad.adId, code.toString(), message.toString())
    }

    fun flush() {
        when (mode) {
            MODE_FETCH -> {
                val set: HashSet<ResourceFetchJob> = callback as HashSet<ResourceFetchJob>
                for (job in set) {
                    job.retryCount++
                    for (item in job.readyItems) {
                        // Ready items go after any still-pending ones, and readyItems is then
                        // replaced so a later flush does not add them twice.
                        job.pendingItems.addLast(item)
                    }
                    job.readyItems = ArrayList()
                    (payload as ArrayDeque<ResourceFetchJob>).addLast(job)
                }
                // Replacing the set after the loop means each job is re-queued once per flush.
                callback = HashSet<ResourceFetchJob>()
            }
            else -> {
                // This branch also runs in single-drama mode, where the ConfigurableAd cast fails,
                // so flush only works in fetch and preload modes.
                val currentTimeMillis = System.currentTimeMillis()
                val ad = payload as ConfigurableAd
                ad.loadTime = currentTimeMillis
                ad.loadState = AdState.ENTITY_LOADED
                AdEventReporter.reportLoaded(
                    ad = ad,
                    startTime = startTime
                )
                (callback as AdLoadListener).onAdLoaded(ad)
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, e: Throwable) {
        (callback as (VideoNetOneResBean?) -> Unit).invoke(null)
        val url: String = call.request().url.toString()

        AdEventReporter.trackEvent(
            eventName = "own_drama_sdk_err",
            Pair("errMsg", e.toString()),
            Pair("drama_id", payload as String),
            Pair("url", url),
            Pair("err_code", (-2).toString())
        )
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val contentLambda = callback as (VideoNetOneResBean?) -> Unit
        // Elapsed seconds cut to tenths: 1234 ms gives 1234 / 100 = 12, then 12 / 10 = 1.2.
        val seconds = ((System.currentTimeMillis() - startTime) / 100).toFloat() / 10
        val dramaId = payload as String
        AdEventReporter.trackEvent(
            eventName = "own_drama_sdk_suc",
            Pair("load_time", seconds),
            Pair("drama_id", dramaId),
            Pair("from", AlonePlayActivity.fromSource)
        )
        val url: String = call.request().url.toString()
        // Ensures the lambda runs once: if it or the status event throws after delivery, the catch
        // does not call it again with null.
        var delivered = false
        try {
            val json: String = VideoNetGetUtils.responseToJson(response)
            val vnBean = VideoNetGetUtils.json.fromJson(json, VideoNetOneResBean::class.java)

            delivered = true
            contentLambda.invoke(vnBean)

            // A missing or non-1 sdrun is logged as an error after the lambda already has the
            // bean; status_code falls back to 0.
            if (vnBean.sdrun == null || vnBean.sdrun != 1) {
                AdEventReporter.trackEvent(
                    eventName = "own_drama_sdk_err",
                    Pair("errMsg", vnBean.minfla ?: ""),
                    Pair("drama_id", dramaId),
                    Pair("from", AlonePlayActivity.fromSource),
                    Pair("url", url),
                    Pair("status_code", (vnBean.sdrun ?: 0).toString())
                )
            }
        } catch (e: Exception) {
            AdEventReporter.trackEvent(
                eventName = "own_drama_sdk_err",
                Pair("errMsg", "解析错误"),
                Pair("drama_id", dramaId),
                Pair("from", AlonePlayActivity.fromSource),
                Pair("url", url),
                Pair("err_code", (-1).toString())
            )
            // On a failure before the callback was called, it receives null.
            if (!delivered) contentLambda.invoke(null)
        }
    }
}
