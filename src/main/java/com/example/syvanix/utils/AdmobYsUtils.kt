/*
 * Runs the same preload-and-show cycle for an inline native ad with a headline, body and icon. All
 * state lives in the companion object, so every instance shares one cached ad. Loading needs both
 * MainActivity.adIsOpen and MainActivity.isShowYs(), while showing checks adIsOpen and returns
 * whether an ad was actually bound. A shown ad is handed to the view, dropped from the cache and
 * replaced by a new request. Its paid events feed toAdjust and the analytics calls.
 */
package com.example.syvanix.utils

import android.view.View
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.example.syvanix.MainActivity
import com.example.syvanix.MyApplication
import com.example.syvanix.databinding.AdmobYsLayoutBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class AdmobYsUtils{
    companion object{
        //Admob原生广告
        var myNativeAd: NativeAd?=null;
        /**
         * Request start in epoch ms, read by onAdLoaded for the load time.
         */
        var laodTIme=0L;
        /**
         * Bind time, read by the paid listener when a payment arrives.
         */
        var showStartTIm=0L;
        /**
         * Set just before loadAd and cleared by either callback, so this code keeps at most one
         * request in flight.
         */
        var isAdLoading=false;
    }

    //加载广告
    fun loadAdmobNative() {
        // Both gates must pass; otherwise the call returns without touching the cache.
        if (!MainActivity.adIsOpen)return
        if (!MainActivity.isShowYs()){return}

        val adLoader = AdLoader.Builder(MyApplication.instacn, "YOUR_ADMOB_NATIVE_UNIT_ID")
            .forNativeAd { ad ->
                isAdLoading = false
                // Stored for the next showNativeAdView, while onAdLoaded below only reports
                // timing.
                myNativeAd = ad
            }
            .withAdListener(object: AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    AnalysisShorft.sendAdClickPointShort("instory_native","native","Admob","YOUR_ADMOB_NATIVE_UNIT_ID",
                        "YOUR_ADMOB_NATIVE_UNIT_ID","")
                }
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    isAdLoading = false
                    // Nothing is retried here; the next load or show call starts a new request.
                    myNativeAd = null
                }
                override fun onAdImpression() {
                    super.onAdImpression()
                }
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    var loadCouImsp=0.0f
                    try {
                        // Same rounding as the load timer: 840 ms gives 0.84, reported as 0.8 s,
                        // and a negative difference counts as 0.
                        loadCouImsp= ((System.currentTimeMillis()-laodTIme).let { if(it<0)0 else it }).toFloat()/1000;
                        loadCouImsp="%.1f".format(loadCouImsp).toFloat()
                    }catch (e:Exception){}
                    AnalysisShorft.sendAdResPointShort("instory_native","native","YOUR_ADMOB_NATIVE_UNIT_ID",loadCouImsp)
                }
            })
            .build()
        if( myNativeAd==null && !isAdLoading) {
            isAdLoading=true
            laodTIme=System.currentTimeMillis()
            AnalysisShorft.sendAdReqPointShort("instory_native", "native", "YOUR_ADMOB_NATIVE_UNIT_ID")
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    //展示广告
    fun showNativeAdView(adLayioutBinding: AdmobYsLayoutBinding):Boolean {
        // A false return tells the caller nothing was bound, either because ads are off or because
        // none is cached yet.
        if (!MainActivity.adIsOpen)return false
        if (myNativeAd == null) {
            loadAdmobNative()
            return false
        }
        showStartTIm=System.currentTimeMillis()
        // valuw scales revenue to per thousand, so 1,200 micros give 0.0012 USD and a valuw of
        // 1.2.
        myNativeAd?.setOnPaidEventListener { adValue ->
            var valuw=((adValue.valueMicros/1000000.0)*1000)
            var loadCouImsp=0.0f
            try {
                loadCouImsp=((System.currentTimeMillis()-showStartTIm).let { if(it<0)0 else it }).toFloat()/1000;
                loadCouImsp="%.1f".format(loadCouImsp).toFloat()
            }catch (e:Exception){}
            toAdjust(adValue.valueMicros)
           // The first-revenue event goes out only while MySpUtils reports a first show, and that
           // state is marked before sending.
           if(MySpUtils.isFirstShowGG()){
               MySpUtils.setFirstShowGG()
               AnalysisShorft.sendAdFirstPointShort(valuw,"Admob","native")
           }
            AnalysisShorft.sendAdShowPointShort(
                "instory_native","native","Admob","YOUR_ADMOB_NATIVE_UNIT_ID","YOUR_ADMOB_NATIVE_UNIT_ID"
                ,valuw,adValue.valueMicros/1000000.0,loadCouImsp,0,""
            )
        }
        val adView:NativeAdView = adLayioutBinding.root
        adView.headlineView = adLayioutBinding.headline
        adView.bodyView = adLayioutBinding.body
        adView.iconView = adLayioutBinding.icon
        adLayioutBinding.headline.text = myNativeAd!!.headline
        if (myNativeAd!!.body == null) {
            adLayioutBinding. body.visibility = View.GONE
        } else {
            adLayioutBinding. body.visibility = View.VISIBLE
            adLayioutBinding. body.text = myNativeAd!!.body
        }
        // A missing icon is set to GONE, so the layout closes up around the headline and body.
        if (myNativeAd!!.icon == null) {
            adLayioutBinding.icon.visibility = View.GONE
        } else {
            adLayioutBinding.icon.setImageDrawable(myNativeAd!!.icon?.drawable)
            adLayioutBinding.icon.visibility = View.VISIBLE
        }
        // After binding, the cache is cleared so this method never binds the same ad twice, then a
        // replacement load starts if the gates allow.
        adView.setNativeAd(myNativeAd!!)
        myNativeAd=null
        loadAdmobNative()
        return true;
    }


    //上报广告收益到Adjust
    fun toAdjust(valueMicros: Long) {
        // Revenue goes to Adjust in currency units, so 3,000,000 micros become 3.0 USD, tagged
        // with the Admob network and this unit.
        val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
        adjustAdRevenue.setRevenue(valueMicros / 1000000.0, "USD")
        adjustAdRevenue.setAdRevenueNetwork("Admob")
        adjustAdRevenue.setAdRevenueUnit("YOUR_ADMOB_NATIVE_UNIT_ID")
        adjustAdRevenue.setAdRevenuePlacement("YOUR_ADMOB_NATIVE_UNIT_ID")
        Adjust.trackAdRevenue(adjustAdRevenue)
    }
}
