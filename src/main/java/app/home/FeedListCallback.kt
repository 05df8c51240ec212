/*
 * Passes the short-play SDK's feed-list result to HomeViewModel. On failure it reports the error
 * message and code and clears playList. On success it stores the returned data list. Both paths
 * then set refreshPending and call launchCoroutine.
 */
package app.home

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import ads.reporting.AdEventReporter

class FeedListCallback(private val owner: HomeViewModel) : PSSDK.FeedListResultListener {
    override fun onFail(errorInfo: PSSDK.ErrorInfo) {
        AdEventReporter.trackEvent("home", "home" to "drama_sdk_err")
        AdEventReporter.trackEvent(
            "home",
            "sdk_err" to errorInfo.msg,
            "sdk_err_code" to errorInfo.code.toString()
        )

        owner.refreshPending = true
        owner.playList = null
        owner.launchCoroutine()
    }

    override fun onSuccess(results: PSSDK.FeedListLoadResult<ShortPlay>) {

        owner.refreshPending = true
        owner.playList = results.dataList
        owner.launchCoroutine()
    }
}
