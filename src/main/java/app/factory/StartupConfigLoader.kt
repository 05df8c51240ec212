/*
 * Drives the welcome screen once consent information has been requested. When the update succeeds,
 * it shows the consent form if one is required and leaves the dismissal to ConsentDismissListener;
 * when it fails, it goes straight to the splash ad. As a task completion listener, onComplete
 * reads remote config and fills shared state in FeedManager, ProductCatalogHelper and
 * AdEventReporter. Each config value is parsed on its own, and a parse failure becomes null, so
 * one bad value does not stop the rest. It ends by possibly showing a back interstitial.
 */
package app.factory

import android.annotation.SuppressLint
import app.billing2.ProductCatalogHelper
import app.config.AppPrefs
import app.config.RemoteConfigReader
import app.home2.FeedManager
import ads.reporting.AdEventReporter
import comparators.MultiTypeComparator
import text.StringMatcher
import com.example.syvanix.bean.firebaseConfig.ProductConfig
import com.example.syvanix.bean.firebaseConfig.VideoCoverConfig
import com.example.syvanix.bean.video.LocalVideoBean
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.messaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.JsonObject

/**
 * 信息收集成功后紧接着走
 */
class StartupConfigLoader(
    private val activity: WelcomeActivity2
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    OnCompleteListener<Any> {

    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity,
            ConsentDismissListener(activity)
        )
    }

    override fun onConsentInfoUpdateFailure(e: FormError) {
        activity.loadSplashAd()
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onComplete(task: Task<Any>) {
        var productBean: ProductConfig.ProductVideoShowBean? = null

        val get = RemoteConfigReader.getVideoSetConfig()
        val gifList = get?.home_for_you_gif

        // The gif list is replaced only while FeedManager.hasPending is false; it is cleared
        // first, so a missing gif list leaves it empty.
        if (!FeedManager.hasPending) {
            FeedManager.resultList.clear()
            gifList?.let { FeedManager.resultList.addAll(it) }
            // If the first read gave nothing, the video set config is read a second time and its
            // gif list is appended.
            if (FeedManager.resultList.isEmpty()) {
                RemoteConfigReader.getVideoSetConfig()?.home_for_you_gif?.let { FeedManager.resultList.addAll(it) }
            }
        }
        AdEventReporter.loadTbaRates()

        // Unlike the other keys, drama_data goes through StringMatcher.decode before it is parsed
        // as a JsonObject; an empty string or a parse error gives null.
        val drama = try {
            val driving = Firebase.remoteConfig.getString("drama_data")
            if (driving.isNotEmpty()) RemoteConfigReader.getGson().fromJson(StringMatcher.decode(driving).toString(), JsonObject::class.java) else null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
        // A missing object or array gives an empty string, for which Gson returns null. That null
        // fails the non-null declaration below and falls into the empty catch.
        val dramaStr = drama?.getAsJsonArray("drama_data")?.toString() ?: ""

         if (!FeedManager.hasPending) {
             try {
                 val type = VideoDataUtils.friListType()
                 val beans: MutableList<LocalVideoBean> = FeedManager.gson.fromJson(dramaStr, type)
                 val size = beans.size
                 // The old videos are cleared only when at least one bean parsed, so an empty
                 // array keeps the previous list.
                 if (size > 0) {
                     FeedManager.allVideos.clear()
                     beans.sortWith(MultiTypeComparator(15))
                     FeedManager.allVideos.addAll(beans)
                 }
             } catch (_: Exception) {
             }
         }


        val drama_poster_ignedet = try {
            val driving = Firebase.remoteConfig.getString("drama_poster")
            if (driving.isNotEmpty()) RemoteConfigReader.getGson().fromJson(driving, VideoCoverConfig::class.java) else null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
        // The poster map is cleared whenever a drama_poster list is present, even an empty one.
        // Entries with a null id or URL are skipped.
        drama_poster_ignedet?.drama_poster?.let {
            FeedManager.dramaPosters.clear()
            for (covpos in it) {
                if (covpos.drama_id != null && covpos.poster_url != null) {
                    val dramaId = covpos.drama_id?: 0L
                    val posterUrl = covpos.poster_url?: ""
                    FeedManager.dramaPosters.put(
                        dramaId,
                        posterUrl
                    )
                }
            }
        }


        // An empty or unparseable "subscribe" value sets productConfig to null and drops any
        // earlier value.
        ProductCatalogHelper.productConfig = try {
            val driving = Firebase.remoteConfig.getString("subscribe")
            if (driving.isNotEmpty()) RemoteConfigReader.getGson().fromJson(driving, ProductConfig::class.java) else null
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }

        val productBeanShow = ProductCatalogHelper.productConfig
        ProductCatalogHelper.productPage = productBeanShow?.page_pop
        // If the config has no conditional_popup, videoShowBean falls back to the local
        // productBean.
        ProductCatalogHelper.videoShowBean = productBeanShow?.conditional_popup ?: productBean

        var config2 = RemoteConfigReader.getShortConfig()
        // A missing config counts as open; only an explicit false unsubscribes from "syvanix".
        val topicnotify = config2?.notify_config?.topic_notify_30_open?: true
        if (!topicnotify) {
            try {
                com.google.firebase.Firebase.messaging.unsubscribeFromTopic("syvanix")
            } catch (_: Exception) {
            }
        }

        // The mediation switch and the marker are set before reportCustom runs; a missing marker
        // becomes an empty string.
        AdEventReporter.adMediation = AppPrefs.getAdPlatformSwitch()
        AdEventReporter.marker = config2?.marker ?: ""
        AdEventReporter.reportCustom()

        // Runs only when activity.sta is empty and tab_int is explicitly true, since a null config
        // counts as false. adPosition is set to 2 before the interstitial is shown.
        if (activity.sta.isEmpty()) {
            if (config2?.ad_command?.tab_int == true) {
                activity.adTabUitss.adPosition = 2
                activity.adTabUitss.showBackInterstitial()
            }
        }
    }
}
