/*
 * Keeps at most one preloaded full-screen native ad in shared static state, fills a portrait
 * layout with it, and reports load and revenue events. loadAdmobNative requests an ad only when
 * its gate allows, nothing is cached and no request is in flight. The loader callback stores the
 * result and clears the loading flag. showNativeAdView binds the cached ad to the given view and
 * hooks revenue reporting to its paid event. It then empties the cache and starts the next load;
 * with nothing cached it only triggers a load, so a later call is needed to display anything.
 */
package com.example.syvanix.utils

import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.example.syvanix.databinding.AdmobFullYsLayoutBinding
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.http.AnalysisShorft
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdmobFullYsUtils{
    companion object{
        /**
         * Shared by every instance. Null means nothing is ready to show; it is set by the loader
         * and cleared once shown or when a load fails.
         */
        var fullNativeAd: NativeAd?=null;
        /**
         * Start of the current request in epoch ms, read by onAdLoaded to compute load seconds.
         */
        var laodTIme2=0L;
        /**
         * Moment the ad was bound, read by the paid-event listener to report seconds from show to
         * payment.
         */
        var showStartTIm2=0L;
        /**
         * True from request until the ad arrives or fails, which stops a second request from
         * overlapping the first.
         */
        var isAdLoading=false;
    }
    /**
     * 上报Admob全屏原生广告收益到Adjust
     */
    private  fun toAdjust(valueMicros: Long) {
        val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
        // Micros become currency units, so 2,500,000 micros are reported as 2.5 USD.
        adjustAdRevenue.setRevenue(valueMicros / 1000000.0, "USD")
        adjustAdRevenue.setAdRevenueNetwork("Admob")
        adjustAdRevenue.setAdRevenueUnit("YOUR_ADMOB_FULL_NATIVE_UNIT_ID")
        adjustAdRevenue.setAdRevenuePlacement("YOUR_ADMOB_FULL_NATIVE_UNIT_ID")
        Adjust.trackAdRevenue(adjustAdRevenue)
    }
    fun loadAdmobNative() {
        // Without this gate no request is made and the cache is left as it is.
        if (!MainActivity.isShowTabYs){return}
        val builder = NativeAdOptions.Builder()
            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
            .build()
        val adLoader = AdLoader.Builder(MyApplication.instacn, "YOUR_ADMOB_FULL_NATIVE_UNIT_ID")
            .withNativeAdOptions(builder)
            .forNativeAd { ad ->
                isAdLoading = false
                // Caching the ad and clearing the flag here lets the next show call find it.
                fullNativeAd = ad
            }
            .withAdListener(object: AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    AnalysisShorft.sendAdClickPointShort("full_native","main_native","Admob","YOUR_ADMOB_FULL_NATIVE_UNIT_ID",
                        "YOUR_ADMOB_FULL_NATIVE_UNIT_ID","","","","")
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Clearing both lets the next load or show call retry at once.
                    isAdLoading = false
                    fullNativeAd = null
                }
                override fun onAdImpression() {
                    super.onAdImpression()
                }
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    var loadCouImsp=0.0f
                    try {
                        // Elapsed ms are clamped at zero and turned into seconds, so 1,234 ms
                        // gives 1.234, which the next line rounds to 1.2. If that text can't be
                        // parsed back, as in a locale with a decimal comma, the catch keeps the
                        // unrounded value.
                        loadCouImsp= ((System.currentTimeMillis()-laodTIme2).let { if(it<0)0 else it }).toFloat()/1000;
                        loadCouImsp="%.1f".format(loadCouImsp).toFloat()
                    }catch (e:Exception){}
                    AnalysisShorft.sendAdResPointShort("full_native","main_native","YOUR_ADMOB_FULL_NATIVE_UNIT_ID",loadCouImsp,"")
                }
            })
            .build()
        // A request is sent only when no ad is cached or loading. The start time is stamped just before it so
        // that onAdLoaded measures this request.
        if( fullNativeAd==null && !isAdLoading) {
            isAdLoading=true
            laodTIme2=System.currentTimeMillis()
            AnalysisShorft.sendAdReqPointShort("full_native", "main_native", "YOUR_ADMOB_FULL_NATIVE_UNIT_ID", "")
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }
    fun showNativeAdView(adLayioutBinding: AdmobFullYsLayoutBinding) {
        // With no cached ad nothing is shown, and a load is started for a later call.
        if (fullNativeAd == null) {
            loadAdmobNative()
            return
        }
        showStartTIm2=System.currentTimeMillis()
        // The listener reads the shared start time when the payment arrives. valuw scales revenue
        // to per thousand, so 2,500 micros give 0.0025 USD and a valuw of 2.5.
        fullNativeAd?.setOnPaidEventListener { adValue ->
            var valuw=((adValue.valueMicros/1000000.0)*1000)
            var loadCouImsp=0.0f
            try {
                loadCouImsp=((System.currentTimeMillis()-showStartTIm2).let { if(it<0)0 else it }).toFloat()/1000;
                loadCouImsp="%.1f".format(loadCouImsp).toFloat()
            }catch (e:Exception){}
            toAdjust(adValue.valueMicros)
            // Only when MySpUtils reports a first show is it marked and the first-revenue event
            // sent.
            if(MySpUtils.isFirstShowGG()){
                MySpUtils.setFirstShowGG()
                AnalysisShorft.sendAdFirstPointShort(valuw,"Admob","native")
            }
            AnalysisShorft.sendAdShowPointShort(
                "full_native","main_native","Admob","YOUR_ADMOB_FULL_NATIVE_UNIT_ID","YOUR_ADMOB_FULL_NATIVE_UNIT_ID"
                ,valuw,adValue.valueMicros/1000000.0,loadCouImsp,0,"","","",""
            )
        }
        // The asset views are registered on the root ad view before setNativeAd, so the SDK can
        // tie clicks and impressions to them.
        val adView = adLayioutBinding.root
        adView.headlineView = adLayioutBinding.headline
        adView.bodyView = adLayioutBinding.body
        adView.callToActionView = adLayioutBinding. btm
        fullNativeAd!!.mediaContent?.let { adLayioutBinding.media.setMediaContent(it) }
        try {
            // Only the first image is used. With no images the view stays INVISIBLE and keeps its
            // space, and any exception here is swallowed so binding goes on.
            if (!fullNativeAd!!.images.isNullOrEmpty()) {
                adLayioutBinding.img.visibility = View.VISIBLE
                val noticeDrawable = fullNativeAd!!.images[0].drawable
                adLayioutBinding.img.setImageDrawable(noticeDrawable)
            } else {
                adLayioutBinding.img.visibility = View.INVISIBLE
            }
        }catch (e:java.lang.Exception){}

        adLayioutBinding.headline.text = fullNativeAd!!.headline
        // A missing body collapses with GONE, while a missing call to action below uses INVISIBLE
        // and keeps its layout space.
        if (fullNativeAd!!.body == null) {
            adLayioutBinding. body.visibility = View.GONE
        } else {
            adLayioutBinding. body.visibility = View.VISIBLE
            adLayioutBinding. body.text = fullNativeAd!!.body
        }

        if (fullNativeAd!!.callToAction == null) {
            adLayioutBinding. btm.visibility = View.INVISIBLE
        } else {
            adLayioutBinding. btm.visibility = View.VISIBLE
            adLayioutBinding. btm.text = fullNativeAd!!.callToAction
        }

        // Each ad is bound once: the cache is emptied right after so it is not reused, and a fresh
        // load begins.
        adView.setNativeAd(fullNativeAd!!)
        fullNativeAd=null
        loadAdmobNative()
    }
}
