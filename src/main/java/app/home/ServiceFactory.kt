/*
 * Builds one value per call to invoke, chosen by the constructor index, so a given instance always
 * yields the same kind of result: list adapters, dialogs, ad helpers, Gson, preference files,
 * Retrofit service proxies, or plain values such as a country string or a device id. Nothing is
 * cached here, so every call creates a fresh object or repeats the lookup. Several indexes share a
 * result type, and any index outside 0 to 28 falls through to a new CouponCountdownDialog.
 */
package app.home

import ads.InterstitialAdManager
import ads.InterstitialAds
import ads.RewardVideoManager
import ads.reporting.GoogleAccountApi
import ads.reporting.SuspendAltApi
import ads.reporting.SuspendNovelApi
import android.animation.ValueAnimator
import android.content.Context
import android.provider.Settings
import app.network.ResponseHandler
import app.billing2.ProductCatalogHelper
import app.billing2.VipBillingManager
import app.config.AppPrefs
import app.config.RemoteConfigReader
import app.dialog2.CouponCountdownDialog
import app.dialog2.QxDialogHelper
import app.dialog2.TypeCheckDialog
import app.dialog2.VipDiscountDialog
import app.factory.AppUtils
import app.media.MediaManager
import app.novel.ui.BookInfoProvider
import app.syvanix.adapter.HotShortPlayProvider
import app.syvanix.adapter.LocalVideoProvider
import app.syvanix.adapter.NovelChapterProvider
import app.syvanix.adapter.RankShortPlayProvider
import com.example.syvanix.http.TabApi
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.shortbox.drama.R
import java.util.concurrent.TimeUnit

/**
 * Supplies lazily created values; [index] selects which one is built.
 */
class ServiceFactory(@JvmField val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            // An animator running from 0 to 1 over 300 ms.
            0 -> ValueAnimator.ofFloat(0f, 1f).setDuration(300)
            1 -> LocalVideoProvider(R.layout.item_main_rc_new_layout, 0)
            2 -> HotShortPlayProvider(R.layout.item_home_h_layout, 0)
            3 -> RankShortPlayProvider(R.layout.item_home_phb_layout, 0)
            4 -> TypeCheckDialog()
            5 -> {
                // The Retrofit services at indexes 5 and 6 each get their own OkHttp client, which
                // logs full request and response bodies through bodyLogger.
                Retrofit.Builder()
                    .baseUrl(TabApi.baseUrl("https://korea.backend.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(OkHttpClient.Builder().addInterceptor(bodyLogger()).build())
                    .build()
                    .create(SuspendAltApi::class.java)
            }
            6 -> {
                Retrofit.Builder()
                    .baseUrl(TabApi.baseUrl("https://chimique.backend.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(OkHttpClient.Builder().addInterceptor(bodyLogger()).build())
                    .build()
                    .create(SuspendNovelApi::class.java)
            }
            7 -> {
                Unit
            }

            // Indexes 7 and 8 produce no value, and 8 only clears MediaManager.preloading as a
            // side effect.
            8 -> {
                MediaManager.preloading = false
            }

            9 -> {
                AppPrefs.userCountry
            }

            10 -> {
                val productConfig = ProductCatalogHelper.productConfig
                // Falls back to "default" when the product config or its country is null.
                productConfig?.country ?: "default"
            }
            11 -> {
                // Uses VipBillingManager.billingConnection as the HTTP client instead of building
                // one, so no logging interceptor is added here.
                Retrofit.Builder()
                    .baseUrl(TabApi.baseUrl("https://admin.backend.example/"))
                    .client(VipBillingManager.billingConnection)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(GoogleAccountApi::class.java)
            }
            12 -> BookInfoProvider(R.layout.item_novel_type_book_layout, 0)
            13 -> InterstitialAds()
            14, 15 -> NovelChapterProvider()
            16 -> RewardVideoManager()
            17, 18 -> InterstitialAdManager()
            19 -> RewardVideoManager()
            20 -> RemoteConfigReader.getShortConfig()
            21 -> Gson()
            22 -> {
                val string = AppPrefs.getPrefs().getString("my_dev_id", "")

                // A stored non-empty id is returned at once and skips the system lookup; an empty
                // stored value leads to a fresh read.
                string?.takeIf { it.isNotEmpty() }?.let {
                    return it
                }

                var aiId = Settings.Secure.getString(
                    AppUtils.getApp().contentResolver, Settings.Secure.ANDROID_ID
                )

                // A null ANDROID_ID and this one fixed value both become an empty id, which is
                // still saved, so later calls read the system setting again.
                if ("9774d56d682e549c" == aiId || aiId == null) {
                    aiId = ""
                }
                val edit = AppPrefs.getPrefs().edit()
                edit.putString("my_dev_id", aiId)
                edit.apply()
                aiId
            }
            // Indexes 23 and 24 open two different private preference files through the
            // application context.
            23 -> AppUtils.getApp().getSharedPreferences("data12", Context.MODE_PRIVATE)
            24 -> AppUtils.getApp().getSharedPreferences("data", Context.MODE_PRIVATE)
            25 -> Gson()
            // The helper starts with lastEvent set to an empty string.
            26 -> QxDialogHelper().apply {
                this.lastEvent = ""
            }
            // This client uses 15-second connect, read and write timeouts and a logging
            // interceptor set to NONE, so it logs nothing.
            27 -> Retrofit.Builder()
                .baseUrl(TabApi.baseUrl("https://dkeojd.backend.example/"))
                .client(
                    OkHttpClient.Builder()
                        .connectTimeout(15000, TimeUnit.MILLISECONDS)
                        .readTimeout(15000, TimeUnit.MILLISECONDS)
                        .writeTimeout(15000, TimeUnit.MILLISECONDS)
                        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                        .build()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ResponseHandler::class.java)
            28 -> {
                VipDiscountDialog()
            }
            else -> {
                CouponCountdownDialog()
            }
        }
    }

    /**
     * Creates a new interceptor on each call, so no two clients share one.
     */
    private fun bodyLogger() = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
}
