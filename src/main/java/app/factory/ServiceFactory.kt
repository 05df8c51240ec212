/*
 * Maps an integer index to a value built on demand. invoke switches on the index fixed at
 * construction and returns ad objects, config reads, dialogs, enum serializers, JSON tools, HTTP
 * service proxies or layout values, all typed as Any, so callers must cast. No result is cached in
 * this class, so a caller that needs one shared instance must keep it. Several branches read
 * global state such as AdManager flags, ProductCatalogHelper and StorageHolder prefs when invoke
 * runs, so the result depends on call timing.
 */
package app.factory

import ads.InterstitialAds
import ads.mediation.RetrofitBuilder
import adapter.bridge.HttpClientProvider
import app.ads.reward.AdManager
import app.billing2.ProductCatalogHelper
import app.config.RemoteConfigReader
import app.dialog2.CouponCountdownDialog
import app.dialog2.Placeholder
import app.dialog2.RestoreSuccessDialog
import app.feed.DownloadManager
import app.pager.platform.DBUtil
import app.util.StorageHolder
import com.example.syvanix.bottom.Micro4Adapter
import com.example.syvanix.bottom.Micro5Adapter
import com.google.gson.Gson
import com.moloco.sdk.internal.HIHHHIH_2
import com.moloco.sdk.internal.IHHHIIHH_2
import com.moloco.sdk.internal.ortb.model.HHHHI_2
import com.moloco.sdk.internal.ortb.model.HHHIIIIHHH_2
import com.moloco.sdk.internal.ortb.model.HHHIHIHHHHH_2
import com.moloco.sdk.internal.ortb.model.HIHHH_2
import com.moloco.sdk.internal.ortb.model.HIII_2
import com.moloco.sdk.internal.ortb.model.IIHIHIH_2
import com.moloco.sdk.internal.ortb.model.IIIHIIHHHI_2
import com.moloco.sdk.service_locator.IHII_2
import converter.JsonConverterFactory
import core.DialogClickListener
import core.StringDecoder
import httpclient.createHttpClient
import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import logging.HttpLoggingConfig
import serialization.EnumTypeSerializer
import ads.reporting.BookSourceApi
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0

/**
 * Shared initializer block; [index] selects which value is built.
 */
class ServiceFactory(val index: Int) : Function0<Any> {
    override fun invoke(): Any {
        // Indexes 2, 3, 4 and 11 yield Unit. Any index outside 0 to 28, including negatives, takes
        // the else branch.
        return when(index) {
            // Indexes 0 and 5 build the same type, and so do 1 and 12, but each call still gets
            // its own call or instance.
            0->InterstitialAds()
            1->RemoteConfigReader.getShortConfig()
            2-> Unit
            3-> Unit
            4-> Unit
            5->InterstitialAds()
            // The serializer gets the fully qualified enum name plus every constant from values():
            // index 6 for WeekDay and 7 for Month.
            6 -> EnumTypeSerializer("io.ktor.util.date.WeekDay", WeekDay.values())
            7 -> EnumTypeSerializer("io.ktor.util.date.Month", Month.values())
            8-> Micro4Adapter.create()
            9-> Micro5Adapter.create()
            10 -> DBUtil()
            11 -> Unit
            12 -> RemoteConfigReader.getShortConfig()
            13 -> RestoreSuccessDialog()
            14 -> Placeholder()
            15 -> CouponCountdownDialog()
            // restriction time in minutes, one day by default, returned as milliseconds
            16 -> (ProductCatalogHelper.productPage?.time_restricted ?: 1440) * 60 * 1000L

            17 -> Gson()
            18 -> "stayalivemicro".toByteArray(Charsets.UTF_8)
            19 -> {
                // The base URL is chosen from AdManager.paused when invoke runs. Connect, read and
                // write timeouts are each 15000 ms, which is 15 seconds.
                RetrofitBuilder(5)
                    .baseUrl(if(AdManager.paused) "https://test-api.example" else "https://api.example")
                    .client(
                        HttpClientProvider().newBuilder()
                            .connectTimeout(15000L, TimeUnit.MILLISECONDS)
                            .readTimeout(15000L, TimeUnit.MILLISECONDS)
                            .writeTimeout(15000L, TimeUnit.MILLISECONDS)
                            .addInterceptor(HttpLoggingConfig().apply {
                                // Bodies are logged only if AdManager.initialized is true when
                                // this proxy is built. Changing the flag later does not affect a
                                // proxy that already exists.
                                level = if(AdManager.initialized) HttpLoggingConfig.LoggingLevel.BODY else HttpLoggingConfig.LoggingLevel.NONE
                            }).build())
                    .addConverterFactory(JsonConverterFactory.create())
                    .build().create(DialogClickListener::class.java)
            }


            // stored screen size; filled from the display metrics when missing, else 1080x1920
            20->if((StorageHolder.adTrackPrefs?.getInt(StringDecoder.decode(""), 0) ?: 0) > 0 && (StorageHolder.adTrackPrefs?.getInt(StringDecoder.decode(""), 0) ?: 0) > 0) {
                // Both values passed the greater-than-zero check above, so this pair holds
                // positive numbers.
                Pair(StorageHolder.adTrackPrefs?.getInt(StringDecoder.decode(""), 0) ?: 0, StorageHolder.adTrackPrefs?.getInt(StringDecoder.decode(""), 0) ?: 0)
            } else {
                // Display metrics are written only when AdManager.adLoader is non-null. Otherwise
                // nothing is stored, and the recheck below falls through to the default.
                AdManager.adLoader?.let {
                    with(getApp().resources.displayMetrics) { StorageHolder.putInt(StringDecoder.decode(""), widthPixels)
                        StorageHolder.putInt(StringDecoder.decode(""), heightPixels)  }}
                // The prefs are read again so that values just written are picked up. A null
                // adTrackPrefs gives 0 through the elvis operator and fails this check.
                if((StorageHolder.adTrackPrefs?.getInt(StringDecoder.decode(""), 0) ?: 0)>0 && (StorageHolder.adTrackPrefs?.getInt(StringDecoder.decode(""), 0)?:0)>0){
                    Pair(StorageHolder.adTrackPrefs?.getInt(StringDecoder.decode(""), 0) ?: 0, StorageHolder.adTrackPrefs?.getInt(StringDecoder.decode(""), 0) ?: 0)
                }
                else{
                    // This default is used whenever the stored values are still missing or not
                    // positive.
                    Pair(1080, 1920)
                }

            }

            // Indexes 21 and 22 each return a new empty list. Repeated calls never share one list.
            21 -> ArrayList<Any>()
            22 -> ArrayList<Any>()
            23 -> Gson()
            24 ->{
                // This reuses DownloadManager.httpClient instead of building a client, so its
                // timeouts and interceptors come from that shared client.
                RetrofitBuilder(5).baseUrl("https://content-api.example")
                    .client(DownloadManager.httpClient)
                    .addConverterFactory(JsonConverterFactory.create())
                    .build().create(BookSourceApi::class.java)
            }
            25 ->  com.moloco.sdk.acm.http.MetricsHttpClient(com.moloco.sdk.acm.http.IIIIIHI_2.IHIHHHIH, com.moloco.sdk.acm.http.IIIIIHI_2.IIIIIHI)
            // Passes a ConfigBlocks built with index 11 to createHttpClient.
            26 ->  createHttpClient(ConfigBlocks(11))
            27 ->  {
                val c = IHHHIIHH_2.c
                // One endTop instance fills both of the first two arguments below, so they refer
                // to the same object.
                val endTop = IIHIHIH_2(HIII_2.End, IIIHIIHHHI_2.Top, c)
                HHHIIIIHHH_2(
                    endTop,
                    endTop,
                    HHHIHIHHHHH_2(
                        HIII_2.Center, IIIHIIHHHI_2.Bottom, c
                    ),
                    HIHHH_2(
                        HIII_2.Start, IIIHIIHHHI_2.Top, c
                    ),
                    HHHHI_2()
                )
            }
            28 ->  com.moloco.sdk.internal.IIIHIHIIHHHIH_2(IHII_2.IIIIIHI())

            else ->  com.moloco.sdk.internal.ortb.IIIIIHI_2(HIHHHIH_2.a.value)
        }
    }
}
