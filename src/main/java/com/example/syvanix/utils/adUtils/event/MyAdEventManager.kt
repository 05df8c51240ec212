/*
 * Reports ad clicks and impressions to the app's analytics. For each impression, it also sends the
 * revenue to Adjust and logs a purchase with the Facebook app-events logger. The click and show
 * paths check stored per-position strings, so only the first click or first show of a position
 * carries a non-empty pos field. sendShowPoint calls toAdjust first, then converts the elapsed
 * time to seconds and reports the show.
 */
package com.example.syvanix.utils.adUtils.event

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.example.syvanix.function.MyApplication
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.adUtils.myAdSdk.MyMainAd
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

object MyAdEventManager {
    fun sendClickPoint(adEventInfo: AdEventInfo) {
        val adTyoeMsg = getAdTyoeMsg(adEventInfo.adType)
        // pos is filled only when the stored first-click string does not yet contain this
        // position. The position is saved at that point, so later clicks send an empty pos.
        val adClicjMsg = MySpUtils.getAdShowFirsOrClickMsg()?.firstClickType ?: ""
        var pos = ""
        if (!adClicjMsg.contains(adEventInfo.postion)) {
            MySpUtils.setAdClickFirsMsg(adEventInfo.postion)
            pos = adEventInfo.postion
        }
        AnalysisShorft.sendAdClickPointShort(
            adEventInfo.postion,
            adTyoeMsg,
            adEventInfo.adNetwork,
            adEventInfo.mg_network_id,
            adEventInfo.adNetworkId,
            adEventInfo.mg_network_name,
            pos,
            adEventInfo.mg_network_name,
            adEventInfo.mgId
        )
    }

    fun getAdTyoeMsg(adType: MyMainAd.AdType): String {
        return when (adType) {
            MyMainAd.AdType.KpAd -> "splash"
            MyMainAd.AdType.TabAd -> "interstitial"
            MyMainAd.AdType.JlAd -> "rewarded_video"
        }
    }

    fun sendShowPoint(
        adEventInfo: AdEventInfo,
        failStartAdTime: Long,
        start_time: Long,
        note: String?
    ) {
        toAdjust(adEventInfo);
        //展示打点
        val adTyoeMsg = getAdTyoeMsg(adEventInfo.adType)
        // Splash ads are timed from failStartAdTime and all other ads from start_time. The elapsed
        // ms are divided by 100 as a Long and then by 10 as a float, which gives seconds with one
        // truncated decimal: 12,345 ms becomes 123 and then 12.3.
        val ratingFloat = if (adTyoeMsg == "splash") {
            System.currentTimeMillis() - failStartAdTime
        } else {
            System.currentTimeMillis() - start_time
        }.div(100).toFloat().div(10)

        var adTimmerTime = ratingFloat
        // Any value of 30 s or more is reported as 15 s, and smaller values are kept as measured.
        if (ratingFloat >= 30f) {
            adTimmerTime = 15f
        }
        val eccm = adEventInfo.Ecpm
        val adVal = adEventInfo.revenue
        val adReportShow=MySpUtils.getAdShowFirsOrClickMsg()?.firstShowType ?: ""
        var pos = ""
        if (adReportShow.contains(adEventInfo.postion)) {

        } else {
            MySpUtils.setAdShowFirsMsg(adEventInfo.postion)
            pos = adEventInfo.postion
        }
        AnalysisShorft.sendAdShowPointShort(
            adEventInfo.postion,
            adTyoeMsg,
            adEventInfo.adNetwork,
            adEventInfo.mg_network_id,
            adEventInfo.adNetworkId,
            eccm,
            adVal,
            adTimmerTime,
            0,
            pos,
            note,
            adEventInfo.mg_network_name,
            adEventInfo.mgId
        )
    }

    fun toAdjust(
        info: AdEventInfo
    ) {
        val logger = AppEventsLogger.newLogger(MyApplication.instacn)
        // Any exception thrown inside this block is caught and dropped, so sendShowPoint still
        // goes on to send its own show event.
        try {

            // The mediation name is mapped to the Adjust revenue source. Any name other than
            // admob, inhouse and topon falls back to the AppLovin MAX source.
            val network = when (info.mg_network_name) {
                "admob" -> {
                    "admob_sdk"
                }

                "inhouse" -> {
                    "applovin_max_sdk"
                }

                "topon" -> {
                    "topon_sdk"
                }

                else -> {
                    "applovin_max_sdk"
                }
            }
            val adReVeneu = AdjustAdRevenue(network)
            adReVeneu.setRevenue(info.revenue, "USD")
            logger.logPurchase(BigDecimal.valueOf(info.revenue), Currency.getInstance("USD"));
            val adTyoeMsg = when (info.adType) {
                MyMainAd.AdType.KpAd -> {
                    "splash"
                }

                MyMainAd.AdType.TabAd -> {
                    "interstitial"
                }

                MyMainAd.AdType.JlAd -> {
                    "rewarded_video"
                }
            }
            // The first-show event, which carries the eCPM, is sent only when the stored flag
            // reports a first impression, and the flag is updated before sending.
            if (MySpUtils.isFirstShowGG()) {
                MySpUtils.setFirstShowGG()
                AnalysisShorft.sendAdFirstPointShort(info.Ecpm, info.adNetwork, adTyoeMsg)
            }

            adReVeneu.adRevenueNetwork=info.adNetwork
            adReVeneu.adRevenueUnit=info.adNetworkId
            adReVeneu.adRevenuePlacement=info.mg_network_id
            Adjust.trackAdRevenue(
                adReVeneu
            )
        } catch (e: Exception) {

        }
    }

}
