package com.example.syvanix.utils.adUtils

import android.app.Activity
import app.mappings.AdFormat

import com.example.syvanix.bean.AdPlatform
import com.example.syvanix.bean.AdType
import com.example.syvanix.bean.AdUnit
import com.example.syvanix.bean.Firbb
import com.example.syvanix.bean.Ticke
import com.example.syvanix.core.AdBegin
import com.example.syvanix.core.inter.AdActionListener
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.adUtils.event.AdEventInfo
import com.example.syvanix.utils.adUtils.event.MyAdEventManager
import com.example.syvanix.utils.adUtils.myAdSdk.MyMainAd
import java.util.Locale

/**
 * The drama interstitial ("tab" ad), loaded ahead and shown on a slide, a back press, a tab change
 * or an unlock. Built like AdJlTabUtils; the listener lives in the companion, so the last setter
 * wins for every instance.
 */
class AdTabUit {

    interface Lisener {
        fun showAd()
        fun dismisAd()
        fun over()
    }

    companion object {
        /** The tab interstitial's slot: the one that AdLoader2 loads and shows as TAB_INTER. */
        val SLOT = AdFormat.TAB_INTER.name
        var lisner: Lisener? = null
        var showType = 0

        /** 0 slip_int, 1 back_int, 2 tab_int, 3 tap_int, 5 video_unlock. */
        fun sceneName(type: Int) = when (type) {
            1 -> "back_int"
            2 -> "tab_int"
            3 -> "tap_int"
            5 -> "video_unlock"
            else -> "slip_int"
        }
    }

    fun initShowType(type: Int) {
        showType = type
    }

    fun setListener(lisner: Lisener?) {
        AdTabUit.lisner = lisner
    }

    fun loadTabAD() {
        if (!MainActivity.adIsOpen) return
        AdBegin.buildAd(
            MyApplication.instacn, SLOT,
            Firbb(
                listOf(AdUnit(AdPlatform.TOPON, MyApplication.topO_tab, AdType.INT)),
                sceneName(showType),
                MySpUtils.getAdHyperConfig()?.int_timeout_sec?.times(1000L) ?: 30000L
            )
        )
    }

    fun isRead(): Boolean = AdBegin.isAdCouldShow(SLOT)

    fun showTabAD(ac: Activity, type: Int, dramaId: String) {
        if (!MainActivity.adIsOpen) {
            MySpUtils.setSkipAdNum()
            return
        }
        showType = type
        val time = System.currentTimeMillis()
        AdBegin.showAd(SLOT, sceneName(type), ac, object : AdActionListener {
            override fun onAdImpression(ticke: Ticke) {
                // Reported as AdJlTabUtils reports its interstitial: revenue, then ad_show.
                MyAdEventManager.sendShowPoint(
                    AdEventInfo(
                        ticke.adUnit.logMediationGroupId, ticke.revenue, ticke.revenue * 1000, MyMainAd.AdType.TabAd,
                        ticke.adNetworkSource, ticke.adNetworkUnitId, ticke.adUnit.logAdScene,
                        ticke.adUnit.adPlatform.name.lowercase(Locale.getDefault()), ticke.adUnit.adMediationId
                    ),
                    System.currentTimeMillis(), time, dramaId
                )
                lisner?.showAd()
            }

            override fun onAdClosed(showErrorInfo: String?) {
                lisner?.dismisAd()
                lisner?.over()
                // Reloaded after close, so the next scene has an ad ready.
                loadTabAD()
            }
        })
    }
}
