package app.home

import androidx.viewpager2.widget.ViewPager2
import com.shortbox.drama.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home and feed tabs show the dramas that the stand-in drama SDK and app server serve. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class DramaTabsTest {

    @After
    fun endProcess() = freshProcess()

    @Test
    fun bothDramaTabsShowTheServedDramas() {
        val main = startMainScreen()
        val tabs = main.feedPagerAdapter!!
        val pager = main.findViewById<ViewPager2>(R.id.vp2_fragments)

        pager.currentItem = 1
        idle(1)
        val title = shownFeedPage(main)!!.shortPlay!!.title
        assertTrue(shownTexts(tabs.getFeedFragment().requireView()).contains(title))

        pager.currentItem = 0
        idle(1)
        val home = shownTexts(tabs.mainVideoFragment.requireView())
        assertTrue(home.contains("The Heir Returns"))
    }

    @Test
    fun aReloadedFeedShowsItsNewPages() {
        val main = startMainScreen()
        main.findViewById<ViewPager2>(R.id.vp2_fragments).currentItem = 1
        idle(1)
        val feed = main.feedPagerAdapter!!.getFeedFragment()
        val old = feed.pageFragments.first()
        feed.requireView().findViewById<android.view.View>(R.id.re_get).performClick()
        awaitShown { if (feed.pageFragments.first() !== old) shownFeedPage(main)?.view else null }
        assertSame(feed.pageFragments[feed.currentPosition], shownFeedPage(main))
    }
}
