/*
 * Drives the main screen through the shared helpers startMainScreen, startFromLauncher,
 * shownFeedPage, startedScreen and awaitShown, then checks what its home and feed tabs show and
 * which screens they start. Tabs are switched by setting the current item of vp2_fragments, and
 * then the main looper is advanced. Text is read with shownTexts, which only counts visible
 * TextViews. Started screens are built from the intents the activity recorded.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.function.home.VideoStateActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.google.gson.Gson
import com.shortbox.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import utils.DeviceUtils

/** The home and feed tabs show the dramas that the stand-in drama SDK and app server serve, and lead on from them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class DramaTabsTest {

    /**
     * freshProcess destroys the main screens this test started, closes the app database and clears
     * the received points, so no timer or data carries into the next test.
     */
    @After
    fun endProcess() = freshProcess()

    @Test
    fun bothDramaTabsShowTheServedDramas() {
        val main = startMainScreen()
        val tabs = main.feedPagerAdapter!!
        val pager = main.findViewById<ViewPager2>(R.id.vp2_fragments)

        // Page 1 is the feed tab and page 0 the home tab. Each switch is followed by idle(1),
        // which advances the main looper by one second so the newly selected page can lay out.
        pager.currentItem = 1
        idle(1)
        // The title is taken from whichever drama the shown feed page holds, so the check does not
        // depend on the order in which the server lists dramas.
        val title = shownFeedPage(main)!!.shortPlay!!.title
        assertTrue(shownTexts(tabs.getFeedFragment().requireView()).contains(title))

        pager.currentItem = 0
        idle(1)
        val home = shownTexts(tabs.mainVideoFragment.requireView())
        assertTrue(home.contains("The Heir Returns"))
        // the preview pager plays the dramas of the built-in hot_recommend list
        assertTrue(main.findViewById<ViewPager2>(R.id.video_play_vp).adapter!!.itemCount > 0)
    }

    @Test
    fun theHomeTabOffersTheCatalogueTypes() {
        val home = startMainScreen().feedPagerAdapter!!.mainVideoFragment.requireView()
        assertEquals(listOf("Romance", "Revenge", "CEO", "Family", "Fantasy", "Thriller"), shownTexts(home.findViewById(R.id.tp_rc)))
        home.findViewById<View>(R.id.type_all).performClick()
        // Tapping type_all opens a dialog, and its rc list must hold six items, as many as the
        // inline type row above lists.
        assertEquals(6, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rc).adapter!!.itemCount)
    }

    @Test
    fun aPulledRefreshShowsTheHomeTabsNewDramasOnce() {
        val home = startMainScreen().feedPagerAdapter!!.mainVideoFragment
        // Ids are recorded before the refresh. If a refresh appended the same dramas again, the
        // list would grow and the equality check further down would fail.
        val shown = home.newAdapter.data.map { it.id }
        assertTrue(shown.isNotEmpty())
        home.refreshTypeData()
        idle(1)
        assertEquals(shown, home.newAdapter.data.map { it.id })
    }

    @Test
    fun theFeedsGiftIconOpensTheGiftPage() {
        val main = startMainScreen()
        main.feedPagerAdapter!!.getFeedFragment().videoStateView!!.performClick()
        // startedScreen drops recorded intents until it reaches one aimed at VideoStateActivity.
        // That intent is then used to build the gift page, as a launch would.
        val page = Robolectric.buildActivity(VideoStateActivity::class.java, startedScreen(main, VideoStateActivity::class.java)).setup().get()
        // the offer page with the device's advertising id
        assertEquals(page.baseUrl + DeviceUtils.getAdId(), shadowOf(page.webView).lastLoadedUrl)
    }

    @Test
    fun anIntentLinkOfTheGiftPageOpensOnlyABrowsableIntent() {
        val main = startMainScreen()
        main.feedPagerAdapter!!.getFeedFragment().videoStateView!!.performClick()
        val page = Robolectric.buildActivity(VideoStateActivity::class.java, startedScreen(main, VideoStateActivity::class.java)).setup().get()
        // The link names an explicit component. The assertions below require the resulting launch
        // to carry no component and to have the BROWSABLE category.
        page.subscribe("intent:#Intent;component=com.example.syvanix/.function.home.MainActivity;S.from=offer;end")
        val opened = shadowOf(page).nextStartedActivity
        assertNull(opened.component)
        assertTrue(opened.hasCategory(Intent.CATEGORY_BROWSABLE))
    }

    @Test
    fun aDeepLinkOnAColdStartOpensItsDrama() {
        // WelcomeActivity2 gets a VIEW intent with this link and a saved language. It leads to
        // MainActivity, which must start AlonePlayActivity with drama 1003 as JSON in the json
        // extra.
        val main = startFromLauncher(Uri.parse("https://syvanix.example/microshortlink=1003"))
        idle(1)
        val json = startedScreen(main, AlonePlayActivity::class.java).getStringExtra("json")
        assertEquals(1003L, Gson().fromJson(json, ShortPlay::class.java).id)
    }

    @Test
    fun aDeepLinkWithItsQueryBeforeTheIdOpensItsDrama() {
        // This is the same drama, reached through an id query parameter instead of a path suffix.
        // Both link forms must resolve to 1003.
        val main = startFromLauncher(Uri.parse("https://syvanix.example/microshortlink?id=1003"))
        idle(1)
        val json = startedScreen(main, AlonePlayActivity::class.java).getStringExtra("json")
        assertEquals(1003L, Gson().fromJson(json, ShortPlay::class.java).id)
    }

    @Test
    fun aReloadedFeedShowsItsNewPages() {
        val main = startMainScreen()
        main.findViewById<ViewPager2>(R.id.vp2_fragments).currentItem = 1
        idle(1)
        val feed = main.feedPagerAdapter!!.getFeedFragment()
        // The first page fragment is kept by identity, because the reload through re_get must
        // replace it with a new instance.
        val old = feed.pageFragments.first()
        feed.requireView().findViewById<View>(R.id.re_get).performClick()
        // awaitShown polls for up to 30 s until the first fragment differs from old and the shown
        // page has a view. The feed is rebuilt on an IO thread, so it is not ready straight after
        // the click.
        awaitShown { if (feed.pageFragments.first() !== old) shownFeedPage(main)?.view else null }
        // The shown page must be exactly the fragment at currentPosition. This catches a pager
        // that still shows a fragment from before the reload.
        assertSame(feed.pageFragments[feed.currentPosition], shownFeedPage(main))
    }
}
