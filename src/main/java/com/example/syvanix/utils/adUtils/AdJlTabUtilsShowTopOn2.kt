/*
 * Show listener for the video_unlock ad shown through MyMainAd. On impression it sends the show
 * point with dramaId, bumps AlonePlayActivity.showAdNum and preloads the next ad via outer. On
 * close it clears isToTingNoToWelc, sets the end event "drama_show", then calls dismisAd and over
 * on the shared listener.
 */
package com.example.syvanix.utils.adUtils

import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.adUtils.myAdSdk.AdShowListener
import com.example.syvanix.utils.adUtils.myAdSdk.MyMainAd

class AdJlTabUtilsShowTopOn2 (
    private val dramaId: String,
    private val outer: AdJlTabUtils
) : AdShowListener() {

    override fun onMAdClick() {
        super.onMAdClick()
    }

    override fun onMAdClose() {
        super.onMAdClose()
        MyApplication.isToTingNoToWelc = false
        CacheData.setEnd_event("drama_show")
        AdJlTabUtils.lisner?.dismisAd()
        AdJlTabUtils.lisner?.over()
    }

    override fun onMAdShow(ad: MyMainAd?) {
        super.onMAdShow(ad)
        ad?.sendShowPoint(dramaId)
        AlonePlayActivity.showAdNum++

        outer.loadTopOe()

    }

    /**
     * Reports the failure as is_ready_false and calls only over, never dismisAd.
     */
    override fun onShowErr() {
        super.onShowErr()
        AnalysisShorft.sendPointShort(
            "ad_no_show",
            "position" to "video_unlock",
            "fail_reason" to "is_ready_false"
        )

        AdJlTabUtils.lisner?.over()
    }
}
