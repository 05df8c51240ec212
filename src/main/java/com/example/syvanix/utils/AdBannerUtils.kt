/*
 * Shows an adaptive collapsible banner inside a given FrameLayout and reports each request, load,
 * click and paid event to AnalysisShorft, with paid revenue also sent to Adjust. addViewToAc
 * builds the AdView and calls loadAd, which sends the first request and attaches the listeners.
 * refh later sends a new request on the same AdView. The shared bannerloadEnd flag gates
 * refreshes: refh clears it, and only onAdClosed or onAdFailedToLoad set it again. startTime,
 * reset on each request, is the base for every reported load time.
 */
package com.example.syvanix.utils

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.WindowMetrics
import android.widget.FrameLayout
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.example.syvanix.MainActivity
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdBannerUtils {
    var adView: AdView? = null

    /**
     * Returns early only when the stored config has ads_switch set to false. A missing config or
     * ad_command gives null, which is not false, so the banner still loads. Earlier children of
     * the layout are removed so only this banner remains.
     */
    fun addViewToAc(context: Activity, layout: FrameLayout) {
        if (MySpUtils.getCOnfigBean()?.ad_command?.ads_switch == false) {
            return
        }
        adView = AdView(context)
        adView?.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        adView?.adSize = getAdSise(context)
        layout.removeAllViews()
        layout.addView(adView)
        loadAd()
    }

    /**
     * Converts the width in pixels to dp by dividing by density and truncating, e.g. 1080 px at
     * density 2.75 gives 392 dp. On API 30 and above the current window bounds are used instead,
     * so the width follows the app window rather than the whole display.
     */
    fun getAdSise(ac: Activity): AdSize {
        val density = ac.resources.displayMetrics.density
        var width = ac.resources.displayMetrics.widthPixels
        if (Build.VERSION.SDK_INT >= 30) {
            val ato: WindowMetrics = ac.windowManager.currentWindowMetrics
            width = ato.bounds.width()
        }
        val w = (width / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            ac,
            w
        )
    }

    /**
     * Time of the latest request, set by loadAd and refh and read by the load and paid callbacks.
     */
    var startTime: Long = 0L
    fun loadAd() {
        val extras = Bundle()
        // The collapsible extra asks AdMob to show the banner as a collapsible banner anchored to
        // the bottom.
        extras.putString("collapsible", "bottom")
        startTime = System.currentTimeMillis()
        AnalysisShorft.sendAdReqPointShort(
            "banner_home",
            "banner",
            "ca-app-pub-0000000000000000/0000000000"
        )
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()
        adView?.loadAd(adRequest)
        adView?.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                val msg = adView?.adUnitId ?: ""
                AnalysisShorft.sendAdClickPointShort(
                    "banner_home",
                    "banner",
                    "admob",
                    "ca-app-pub-0000000000000000/0000000000",
                    msg,
                    ""
                )
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                bannerloadEnd = true
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                bannerloadEnd = true
            }

            override fun onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                var loadTime = 0f
                try {
                    // Elapsed time is clamped at zero and rounded to one decimal second, e.g. 2345
                    // ms becomes 2.3. If parsing the formatted string throws, the unrounded value
                    // is reported.
                    var loadTimeL = System.currentTimeMillis() - startTime
                    if (loadTimeL < 0) loadTimeL = 0
                    loadTime = loadTimeL.toFloat() / 1000
                    loadTime = String.format("%.1f", loadTime).toFloat()
                } catch (e: Exception) {
                }
                AnalysisShorft.sendAdResPointShort(
                    "banner_home",
                    "banner",
                    "ca-app-pub-0000000000000000/0000000000",
                    loadTime
                )
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        }
        adView?.setOnPaidEventListener { adValue ->
            val value = adValue.valueMicros.toDouble() / 1_000_000 //转换成America dollars
            val tover = value * 1000
            var loadTime = 0f
            try {
                var loadTimeL = System.currentTimeMillis() - startTime
                if (loadTimeL < 0) loadTimeL = 0
                loadTime = loadTimeL.toFloat() / 1000
                loadTime = String.format("%.1f", loadTime).toFloat()
            } catch (e: Exception) {
            }
            toAdjust(adValue.valueMicros)
            // The first-show event is sent once, guarded by a stored flag that setFirstShowGG
            // flips.
            if (MySpUtils.isFirstShowGG()) {
                MySpUtils.setFirstShowGG()
                AnalysisShorft.sendAdFirstPointShort(tover, "admob", "banner")
            }
            val msg = adView?.adUnitId ?: ""
            AnalysisShorft.sendAdShowPointShort(
                "banner_home",
                "banner",
                "admob",
                "ca-app-pub-0000000000000000/0000000000",
                msg, tover, value, loadTime, 0, ""
            )
        }
    }

    fun refh() {
        // Refreshes only while MainActivity reports the banner shown and the previous request has
        // closed or failed. The flag is cleared at once, so repeated calls do nothing until the
        // listener sets it again. It reuses the AdView and listeners from loadAd, so nothing loads
        // before addViewToAc has run.
        if (MainActivity.bannerIsShow && bannerloadEnd) {
            bannerloadEnd = false
            startTime = System.currentTimeMillis()
            val extras = Bundle()
            extras.putString("collapsible", "bottom")
            startTime = System.currentTimeMillis()
            AnalysisShorft.sendAdReqPointShort(
                "banner_home",
                "banner",
                "ca-app-pub-0000000000000000/0000000000"
            )
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            adView?.loadAd(adRequest)
        }
    }

    /**
     * Converts micros to dollars, e.g. 2500 becomes 0.0025 USD, and reports them to Adjust with
     * the banner's unit id as the revenue unit.
     */
    fun toAdjust(number: Long) {
        val adRevenue = AdjustAdRevenue("applovin_max_sdk")
        adRevenue.setRevenue(number.toDouble() / 1_000_000, "USD")
        adRevenue.setAdRevenueNetwork("ca-app-pub-0000000000000000/0000000000")
        val msg = adView?.adUnitId ?: ""
        adRevenue.setAdRevenueUnit(msg)
        adRevenue.setAdRevenuePlacement("ca-app-pub-0000000000000000/0000000000")
        Adjust.trackAdRevenue(adRevenue)
    }

    companion object {
        /**
         * Lives in the companion object, so every AdBannerUtils instance shares one refresh gate.
         */
        var bannerloadEnd = true
    }
}
