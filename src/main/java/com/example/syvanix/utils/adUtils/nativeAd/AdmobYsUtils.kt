/*
 * Loads and caches one AdMob native ad, then binds it into a layout. All state lives in the
 * companion object, so every instance shares it. loadAdmobNative sends a request only when both
 * MainActivity flags allow it and no ad is cached or loading. Its callbacks store the ad and clear
 * the loading flag, or clear both on failure. showNativeAdView uses up the cached ad and fills the
 * layout from it, then clears the cache and starts the next load; with nothing cached it starts a
 * load and returns false, so callers try again later.
 */
package com.example.syvanix.utils.adUtils.nativeAd

import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.example.syvanix.databinding.AdmobYsLayoutBinding
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.MySpUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class AdmobYsUtils {

    fun loadAdmobNative() {

        // Both MainActivity flags must be true; otherwise no loader is built and no request is
        // sent.
        if (!MainActivity.adIsOpen) {
            return
        }

        if (!MainActivity.isShowYs) {
            return
        }

        val adloader = AdLoader.Builder(MyApplication.instacn, "")
            .forNativeAd {
                isAdLoading = false
                myNativeAd = it
            }.withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    AnalysisShorft.sendAdClickPointShort(
                        "instory_native", "native", "Admob", "", "",
                        "", "", "", ""
                    )
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Load time in tenths of a second, truncated before the division below: 2345
                    // ms gives 23, reported as 2.3.
                    val resd =
                        (System.currentTimeMillis() - laodTIme) / 100

                    AnalysisShorft.sendAdResPointShort(
                        "instory_native", "native",
                        "", resd / 10f, ""
                    )
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Clearing the flag lets the next loadAdmobNative or showNativeAdView call
                    // retry.
                    isAdLoading = false
                    myNativeAd = null
                }
            }).build()

        // A request is sent only when nothing is cached or loading. The loader is built on every call but
        // used only here.
        if (myNativeAd == null && !isAdLoading) {
            isAdLoading = true
            laodTIme = System.currentTimeMillis()
            AnalysisShorft.sendAdReqPointShort("instory_native", "native", "", "")
            adloader.loadAd(AdRequest.Builder().build())
        }
    }

    fun showNativeAdView(adLayioutBinding: AdmobYsLayoutBinding): Boolean {

        if (!MainActivity.adIsOpen) {
            return false
        }

        if (myNativeAd == null) {
            loadAdmobNative()
            return false
        }

        // The paid-event listener reads this shared start time later, so another showing in
        // between moves it.
        showStartTIm = System.currentTimeMillis()
        // The listener is attached to this ad object and keeps working after the cache reference
        // is cleared below.
        myNativeAd?.setOnPaidEventListener { adval ->
            val ecpmdouble = adval.valueMicros / 1000000.0
            val ecpm = ecpmdouble * 1000

            // Display duration in tenths of a second, truncated
            val revenue = ((System.currentTimeMillis() - showStartTIm) / 100).toFloat()

            toAdjust(adval.valueMicros)

            // Persisted through MySpUtils, so the first-show event goes out at most once while
            // that stored flag stays set.
            if (MySpUtils.isFirstShowGG()) {
                MySpUtils.setFirstShowGG()
                AnalysisShorft.sendAdFirstPointShort(ecpm, "Admob", "native")
            }

            AnalysisShorft.sendAdShowPointShort(
                "instory_native", "native", "Admob", "", "",
                ecpm, ecpmdouble, revenue / 10, 0, "", "", "", ""
            )
        }

        // The asset views are registered on the ad view before setNativeAd is called.
        adLayioutBinding.root.headlineView = adLayioutBinding.headline
        adLayioutBinding.root.bodyView = adLayioutBinding.body
        adLayioutBinding.root.iconView = adLayioutBinding.icon

        adLayioutBinding.headline.text = myNativeAd!!.headline

        // A null body hides its view instead of leaving text from an earlier ad.
        if (myNativeAd?.body != null) {
            adLayioutBinding.body.visibility = View.VISIBLE
            adLayioutBinding.body.text = myNativeAd?.body!!
        }else{
            adLayioutBinding.body.visibility = View.GONE
        }

        if (myNativeAd?.icon != null) {
            adLayioutBinding.icon.setImageDrawable(myNativeAd?.icon?.drawable)
            adLayioutBinding.icon.visibility = View.VISIBLE
        } else {
            adLayioutBinding.icon.visibility = View.GONE
        }

        adLayioutBinding.root.setNativeAd(myNativeAd!!)

        // Each ad is shown once; clearing the cache lets the load below go ahead.
        myNativeAd = null

        loadAdmobNative()

        return true
    }

    fun toAdjust(revenue: Long) {
        val adRevenue = AdjustAdRevenue("applovin_max_sdk")
        // Micros become currency units: 2500000 becomes 2.5.
        adRevenue.setRevenue((revenue / 1000000.0), "USD")
        adRevenue.setAdRevenueNetwork("Admob")
        adRevenue.setAdRevenueUnit("")
        adRevenue.setAdRevenuePlacement("")
        Adjust.trackAdRevenue(adRevenue)
    }

    companion object {
        var showStartTIm: Long = 0 //开始展示时间

        var laodTIme: Long = 0 //加载广告的时间

        var myNativeAd: NativeAd? = null

        var isAdLoading = false
    }
}
