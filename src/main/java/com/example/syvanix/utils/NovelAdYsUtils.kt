/*
 * Loads one native ad through the ATNative API and logs its request, load, impression and click
 * events to the AnalysisShorft helpers. It also reports impression revenue to Adjust and binds the
 * loaded ad into a ToppnNovelYsLayoutBinding layout. All state lives in companion fields shared by
 * every instance: the loaded ad, the loader, and two timestamps used to measure load and show
 * durations. loadAdmobNative must fill myNativeAd before showNovelNativeAdView has anything to
 * show. A show call with no ad starts a load and returns false, while a successful show clears the
 * held ad and requests the next one. Both entry points do nothing unless MainActivity.adIsOpen is
 * true.
 */
package com.example.syvanix.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.example.syvanix.MainActivity
import com.example.syvanix.MyApplication
import com.example.syvanix.databinding.ToppnNovelYsLayoutBinding
import java.util.Locale

class NovelAdYsUtils {
    /**
     * Adding 0.5 before truncating to Int rounds to the nearest pixel; for example, 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    fun dipToPxSt(context: Context, dp: Float): Int {
        return (dp * context.getResources().displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Each call builds a new ATNative that replaces the shared atNative, then requests an ad only
     * when both MainActivity.adIsOpen and NovelUtils.isShowNativ() are true. The load callback
     * stores the result in myNativeAd, where showNovelNativeAdView picks it up.
     */
    fun loadAdmobNative() {
     if(MainActivity.adIsOpen){
         if(NovelUtils.isShowNativ()){
             //原生广告
             atNative = ATNative(
                 MyApplication.instacn,
                 "n66da9a44a4938",
                 object : ATNativeNetworkListener {
                     override fun onNativeAdLoaded() {
                         // The ad is read from the shared atNative field, so if a later call has
                         // already replaced the loader, this reads from the newer one.
                         myNativeAd = atNative?.nativeAd
                         // f stays 0 only if the subtraction itself fails; otherwise it holds the
                         // load time in seconds, rounded to one decimal when the formatted string
                         // parses back.
                         var f = 0.0f
                         try {
                             var time = System.currentTimeMillis() - laodTIme
                             // A negative difference, such as after a clock change, is clamped so
                             // the reported duration is never below zero.
                             if (time < 0) {
                                 time = 0
                             }
                             // If the format step below throws (for example, where the default
                             // locale writes a comma decimal that toFloat cannot parse), f keeps
                             // this unrounded value, such as 1.234 for 1234 ms instead of 1.2.
                             f = time.toFloat() / 1000
                             f = String.format("%.1f", f).toFloat()
                         } catch (e: Exception) {
                         }
                         // The same load event, with identical arguments, goes to both the general
                         // and the novel-specific reporters.
                         AnalysisShorft.sendAdResPointShort(
                             "read_native",
                             "native",
                             "n66da9a44a4938",
                             f
                         )

                         AnalysisShorft.sendNovelAdResPointShort(
                             "read_native",
                             "native",
                             "n66da9a44a4938",
                             f
                         )
                         // The event listener is attached only after a successful load, so
                         // impressions and clicks are tied to this particular ad object.
                         myNativeAd?.setNativeEventListener(object : ATNativeEventListener {
                             override fun onAdImpressed(
                                 view: ATNativeAdView?,
                                 tpAdInfo: ATAdInfo?
                             ) {
                                 // An impression with null ad info sends no revenue, first-show or
                                 // impression event.
                                 if (tpAdInfo != null) {
                                     // If reading ecpm throws, revenue is treated as 0.0, so the
                                     // later events still go out with zero amounts.
                                     val adPrice = try {
                                         tpAdInfo.ecpm
                                     } catch (e: java.lang.Exception) {
                                         0.0
                                     }
                                     // eCPM is priced per thousand impressions, so dividing by
                                     // 1000 gives the value of this single impression; for
                                     // example, an ecpm of 2.5 becomes 0.0025.
                                     val ad = adPrice / 1000
                                     var shift: Float = 0.0f
                                     // This measures seconds from showStartTIm, which
                                     // showNovelNativeAdView sets just before binding the ad, to
                                     // the impression callback; it uses the same clamp and
                                     // one-decimal rounding as the load time.
                                     try {
                                         var time =
                                             System.currentTimeMillis() - showStartTIm
                                         if (time < 0) {
                                             time = 0
                                         }
                                         shift =
                                             (time).toFloat() / 1000
                                         shift =
                                             java.lang.String.format(
                                                 Locale.getDefault(),
                                                 "%.1f",
                                                 shift
                                             )
                                                 .toFloat()
                                     } catch (e: java.lang.Exception) {
                                     }
                                     val shftFloat: Float = shift
                                     val adPriceDouble = adPrice


                                     // Revenue is sent to Adjust before any analytics event, and
                                     // toAdjust swallows its own errors, so the events below still
                                     // run.
                                     toAdjust(tpAdInfo)


                                     //是否首次展示广告
                                     if (MySpUtils.isFirstShowGG()) {
                                         // The stored first-show flag is updated before the
                                         // first-impression event is sent, so later impressions
                                         // skip this branch whenever isFirstShowGG reads that
                                         // stored flag.
                                         MySpUtils.setFirstShowGG()
                                         AnalysisShorft.sendAdFirstPointShort(
                                             adPriceDouble,
                                             "Admob",
                                             "native"
                                         )
                                     }
                                     // The placement id is passed twice, followed by the full
                                     // ecpm, the per-impression value and the show delay in
                                     // seconds.
                                     AnalysisShorft.sendAdShowPointShort(
                                         "read_native",
                                         "native",
                                         "Admob",
                                         "n66da9a44a4938",
                                         "n66da9a44a4938",
                                         adPriceDouble, ad, shftFloat,0,""
                                     )

                                     AnalysisShorft.sendNovelAdShowPointShort(
                                         "read_native",
                                         "native",
                                         "Admob",
                                         "n66da9a44a4938",
                                         "n66da9a44a4938",
                                         adPriceDouble, ad, shftFloat,0
                                     )
                                 }
                             }

                             // Click events use only fixed strings and ignore tpAdInfo, so they
                             // are sent even when the info is null.
                             override fun onAdClicked(
                                 view: ATNativeAdView?,
                                 tpAdInfo: ATAdInfo?
                             ) {
                                 AnalysisShorft.sendAdClickPointShort(
                                     "read_native",
                                     "native",
                                     "Admob",
                                     "n66da9a44a4938",
                                     "n66da9a44a4938",
                                     ""
                                 )

                                 AnalysisShorft.sendNovelAdClickPointShort(
                                     "read_native",
                                     "native",
                                     "Admob",
                                     "n66da9a44a4938",
                                     "n66da9a44a4938"
                                 )

                             }

                             // Video progress callbacks are left empty; nothing is logged for
                             // them.
                             override fun onAdVideoStart(view: ATNativeAdView?) {
                             }

                             override fun onAdVideoEnd(view: ATNativeAdView?) {
                             }

                             override fun onAdVideoProgress(view: ATNativeAdView?, i: Int) {
                             }

                         })
                     }

                     // A failed load leaves myNativeAd unchanged and schedules no retry; the next
                     // show call with no ad starts a new load.
                     override fun onNativeAdLoadFail(adError: AdError?) {

                     }
                 })

            // The timestamp is taken after the listener is set up but before makeAdRequest, so the
            // load duration covers only the network request.
            laodTIme = System.currentTimeMillis()
            AnalysisShorft.sendAdReqPointShort(
                "read_native", "native",
                "n66da9a44a4938"
            )

            //ad_request
            AnalysisShorft.sendPointShort(
                "novels_ad_request", "position", "read_native", "format",
                "native", "placement_id", "n66da9a44a4938"
            )
            // atNative was assigned a few lines above, so the safe call always reaches
            // makeAdRequest here.
            atNative?.makeAdRequest()
         }

     }

    }

    /**
     * Returns true only when an ad has been handed to the SDK for display in atNativeView; false
     * means ads are off or no ad was ready yet.
     */
    fun showNovelNativeAdView(adLayioutBinding: ToppnNovelYsLayoutBinding,appContext:Context): Boolean {
        if(MainActivity.adIsOpen){
            // No ad is ready, so this starts a load and reports failure; the caller has to call
            // again after the load completes to show anything.
            if (myNativeAd == null) {
                loadAdmobNative()
                return false
            }
            //广告展示
            showStartTIm = System.currentTimeMillis()

            if (myNativeAd != null) {
                val nativeAdView: View =
                    adLayioutBinding.zdyLayout
                var atNativePrepareInfo: ATNativePrepareInfo? = null
                // Express ads render themselves, so the custom layout zdyLayout is hidden and
                // atNativePrepareInfo stays null when it is passed to prepare.
                if (myNativeAd!!.isNativeExpress) {
                    nativeAdView.visibility =
                        View.GONE
                    myNativeAd!!.renderAdContainer(
                        adLayioutBinding.atNativeView,
                        null
                    )
                } else {
                    nativeAdView.visibility =
                        View.VISIBLE
                    // Self-rendered path: each available material field is written into the layout
                    // and registered on the prepare info.
                    atNativePrepareInfo = ATNativePrepareInfo()
                    val adMaterial = myNativeAd!!.adMaterial
                    val titleTextView: TextView =
                        adLayioutBinding.atTitle
                    val descriptionTextView: TextView =
                        adLayioutBinding.atMsg
                    val ctaTextView: TextView =
                        adLayioutBinding.atBtn
                    val adIconView: FrameLayout =
                        adLayioutBinding.atLog
                    val mediaView: ATNativeImageView =
                        adLayioutBinding.atIcon
                    val clickViewList: MutableList<View> = ArrayList()
                    val _AdIconView = adMaterial.adIconView
                    val _AdIconUrl = adMaterial.iconImageUrl

                    // The icon container is cleared first so an icon from a previously shown ad
                    // does not remain next to the new one.
                    adIconView.removeAllViews()
                    val nativeImageView = ATNativeImageView(appContext)

                    //应用图标
                    if (_AdIconView != null) {
                        // An SDK-supplied icon view takes priority over an icon URL; with neither,
                        // the container becomes INVISIBLE, which keeps its space in the layout
                        // instead of collapsing it.
                        adIconView.addView(_AdIconView)
                        atNativePrepareInfo.setIconView(_AdIconView)
                        clickViewList.add(_AdIconView)
                        adIconView.visibility =View.VISIBLE
                    } else if (!TextUtils.isEmpty(_AdIconUrl)) {
                        adIconView.addView(nativeImageView)
                        nativeImageView.setImage(_AdIconUrl)
                        atNativePrepareInfo.setIconView(nativeImageView)
                        clickViewList.add(nativeImageView)
                        adIconView.visibility =View.VISIBLE
                    } else {
                        adIconView.visibility= View.INVISIBLE
                    }

                    //标题
                    val _AdTitle = adMaterial.title
                    // Title, description and call-to-action each follow the same rule: show and
                    // register the view when the text is non-empty, otherwise hide it with GONE.
                    if (!TextUtils.isEmpty(_AdTitle)) {
                        titleTextView.text= _AdTitle
                        atNativePrepareInfo.setTitleView(titleTextView)
                        clickViewList.add(titleTextView)
                        titleTextView.visibility =View.VISIBLE
                    } else {
                        titleTextView.visibility =View.GONE
                    }

                    //描述
                    val _AdDescription = adMaterial.descriptionText
                    if (!TextUtils.isEmpty(_AdDescription)) {
                        descriptionTextView.text= _AdDescription
                        atNativePrepareInfo.setDescView(descriptionTextView)
                        clickViewList.add(descriptionTextView)
                        descriptionTextView.visibility =View.VISIBLE
                    } else {
                        descriptionTextView.visibility =View.GONE
                    }

                    //按钮
                    val _AdCallToAction = adMaterial.callToActionText
                    if (!TextUtils.isEmpty(_AdCallToAction)) {
                        ctaTextView.text= _AdCallToAction
                        atNativePrepareInfo.setCtaView(ctaTextView)
                        clickViewList.add(ctaTextView)
                        ctaTextView.visibility =View.VISIBLE
                    } else {
                        ctaTextView.visibility= View.GONE
                    }

                    //高度
                    val height = adMaterial.mainImageHeight
                    //宽度
                    val width = adMaterial.mainImageWidth

                    val widthPx =
                        appContext.getResources().displayMetrics.widthPixels - dipToPxSt(
                            appContext,
                            10f
                        )
                    val parama = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    if (width > 0 && height > 0 && width > height) {
                        val ps = widthPx * height / width
                        parama.width = widthPx
                        parama.height = ps
                    } else {
                        parama.width= ViewGroup.LayoutParams.MATCH_PARENT
                        parama.height= widthPx * 600 / 1024
                    }

                    val _AdLogoView = adMaterial.adLogoView
                    // The ad-choice logo is handled only when the material has an adLogoView; an
                    // image URL is preferred over a bitmap, and with neither, the logo view is
                    // cleared and hidden.
                    if (_AdLogoView != null) {
                        val logoUrl = adMaterial.adChoiceIconUrl
                        val adLogo = adMaterial.adLogo
                        if (!TextUtils.isEmpty(logoUrl)) {
                            mediaView.setImage(logoUrl)
                            mediaView.visibility= View.VISIBLE
                            atNativePrepareInfo.setAdLogoView(mediaView)
                        } else if (adLogo != null) {
                            mediaView.setImageBitmap(adLogo)
                            mediaView.visibility= View.VISIBLE
                            atNativePrepareInfo.setAdLogoView(mediaView)
                        } else {
                            mediaView.setImageBitmap(null)
                            mediaView.visibility= View.GONE
                        }
                    }
                    // The filled custom layout is passed as the self-render view inside
                    // atNativeView.
                    myNativeAd!!.renderAdContainer(
                        adLayioutBinding.atNativeView,
                        nativeAdView
                    )
                }

                // Both paths end in prepare on the same container; express ads pass a null prepare
                // info.
                myNativeAd!!.prepare(
                    adLayioutBinding.atNativeView,
                    atNativePrepareInfo
                )

                // The ad is consumed after one show, so it cannot be bound twice, and a new load
                // starts right away so an ad may be ready for the next call.
                myNativeAd = null
                loadAdmobNative()
                return true
            }

        }



        // This point is reached only when MainActivity.adIsOpen is false; in that case no load is
        // started.
        return false
    }

    /**
     * These fields are shared by every NovelAdYsUtils instance, so loading through one instance
     * makes the ad available to showing through another.
     */
    companion object {
        /**
         * Set by the load callback and cleared after a show; null means no ad is waiting to be
         * displayed.
         */
        var myNativeAd: NativeAd? = null
        var atNative: ATNative? = null
        /**
         * Start time of the latest ad request, used by the load callback to compute the load
         * duration.
         */
        var laodTIme: Long = 0
        /**
         * Time of the latest show call, used by the impression callback to compute the show delay.
         */
        var showStartTIm: Long = 0
    }

    /**
     * Reports the impression's publisherRevenue in USD under the source string "applovin_max_sdk",
     * with network, unit and placement taken from the ad info; any exception is swallowed so
     * revenue tracking cannot break impression logging.
     */
    fun toAdjust( tpAdInfo: ATAdInfo) {
        try {
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(tpAdInfo.publisherRevenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(tpAdInfo.networkName)
            adjustAdRevenue.setAdRevenueUnit(tpAdInfo.networkPlacementId)
            adjustAdRevenue.setAdRevenuePlacement(tpAdInfo.placementId)
            Adjust.trackAdRevenue(adjustAdRevenue)

        }catch (e:Exception){}
    }
}
