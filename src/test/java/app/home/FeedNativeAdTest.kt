package app.home

import androidx.viewpager2.widget.ViewPager2
import appserver.AppServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shortbox.drama.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** With the remote fullscrn_native on, each of the feed's native pages shows a native ad and reports it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class FeedNativeAdTest {
    private val config = FirebaseRemoteConfig.getInstance()
    @Suppress("UNCHECKED_CAST")
    private val active = FirebaseRemoteConfig::class.java.getDeclaredField("active")
        .apply { isAccessible = true }.get(config) as MutableMap<String, String>
    private var shipped: String? = null

    @After
    fun endProcess() {
        shipped?.let { active["short_config"] = it } ?: active.remove("short_config")
        freshProcess()
    }

    @Test
    fun eachNativePageOfTheFeedShowsANewAd() {
        // the shipped values, fetched once for the fetch interval, with fullscrn_native on
        config.fetchAndActivate()
        shipped = active["short_config"]
        val short = JSONObject(shipped ?: "{}")
        short.put("ad_command", (short.optJSONObject("ad_command") ?: JSONObject()).put("fullscrn_native", true))
        active["short_config"] = short.toString()

        val main = startMainScreen()
        main.findViewById<ViewPager2>(R.id.vp2_fragments).currentItem = 1
        val feed = main.feedPagerAdapter!!.getFeedFragment()
        val adPages = feed.pageFragments.indices.filter { !feed.pageFragments[it].shortPlayEnabled }.take(2)
        assertTrue(adPages.size == 2)
        adPages.forEachIndexed { shown, page ->
            feed.viewPager!!.currentItem = page
            val ad = awaitShown { shownFeedPage(main)?.view?.takeIf { shownTexts(it).contains("Placeholder ad") } }
            assertTrue(shownTexts(ad).contains("Open"))
            waitFor("the ad's show point") {
                AppServer.points.count { it["compote"] == "ad_show" && it["torrance>format"] == "main_native" } == shown + 1
            }
        }
        assertTrue(AppServer.points.any { it["compote"] == "ad_request" && it["torrance>format"] == "main_native" })
    }
}
