/*
 * Opens the feed, moves its pager to the first two pages whose shortPlayEnabled is false, and
 * checks that each shows a placeholder native ad with an Open text and adds one main_native
 * ad_show point on the server.
 */
package app.home

import androidx.viewpager2.widget.ViewPager2
import appserver.AppServer
import com.shortbox.drama.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** With the shipped remote fullscrn_native on, each of the feed's native pages shows a native ad and reports it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class FeedNativeAdTest {
    @After
    fun endProcess() = freshProcess()

    @Test
    fun eachNativePageOfTheFeedShowsANewAd() {
        // the shipped remote short_config turns fullscrn_native on
        val main = startMainScreen()
        main.findViewById<ViewPager2>(R.id.vp2_fragments).currentItem = 1
        val feed = main.feedPagerAdapter!!.getFeedFragment()
        // At most two ad pages are taken, and the assert below needs exactly two.
        val adPages = feed.pageFragments.indices.filter { !feed.pageFragments[it].shortPlayEnabled }.take(2)
        assertTrue(adPages.size == 2)
        adPages.forEachIndexed { shown, page ->
            feed.viewPager!!.currentItem = page
            val ad = awaitShown { shownFeedPage(main)?.view?.takeIf { shownTexts(it).contains("Placeholder ad") } }
            assertTrue(shownTexts(ad).contains("Open"))
            // Counts are cumulative: one point after the first page (shown 0) and two after the
            // second, so a duplicate report also fails the wait.
            waitFor("the ad's show point") {
                AppServer.points.count { it["compote"] == "ad_show" && it["torrance>format"] == "main_native" } == shown + 1
            }
        }
        assertTrue(AppServer.points.any { it["compote"] == "ad_request" && it["torrance>format"] == "main_native" })
    }
}
