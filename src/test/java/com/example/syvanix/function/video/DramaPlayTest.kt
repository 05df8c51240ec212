package com.example.syvanix.function.video

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.home.awaitShown
import app.home.freshProcess
import app.home.idle
import app.home.shownFeedPage
import app.home.shownTexts
import app.home.startMainScreen
import app.player.AlonePlayListFragment
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.example.syvanix.function.home.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.shortbox.drama.R
import org.junit.Assert.assertEquals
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

/** The feed's "watch full drama" opens the player; what is watched and saved there shows in the Me tab's lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class DramaPlayTest {
    private lateinit var main: MainActivity

    @After
    fun endProcess() = freshProcess()

    /** Swipes the feed on to a drama from the drama SDK and taps its "watch full drama". */
    private fun openFeedDrama(): AlonePlayListFragment {
        main = startMainScreen()
        val feed = main.feedPagerAdapter!!.getFeedFragment().viewPager!!
        while (shownFeedPage(main)?.shortPlay?.categories.isNullOrEmpty()) {
            feed.currentItem++
            awaitShown { shownFeedPage(main)?.view }
        }
        shownFeedPage(main)!!.binding.toPlay.performClick()
        val list = Robolectric.buildActivity(AlonePlayActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().frag!!
        awaitShown { list.playerFragments.getOrNull(list.index)?.view }
        return list
    }

    /** Closes a shown ad, swipes to the page and lets it start. */
    private fun swipeTo(list: AlonePlayListFragment, index: Int) {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        list.feedViewPager.currentItem = index
        repeat(3) { idle(1); Thread.sleep(100) }
    }

    @Test
    fun aLockedEpisodeUnlocksWhenTheUnlockAdShows() {
        val list = openFeedDrama()
        val total = list.shortPlay.total
        assertTrue(shownTexts(list.playerFragments[0].requireView()).any { it.startsWith("Episode 1/$total") })
        swipeTo(list, 5)
        // six free episodes: from the seventh on, a user who is not VIP needs an unlock ad
        assertEquals(6, list.getMaxShoeLine())
        swipeTo(list, 6)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        ad.dismiss()
        // the ad unlocks two episodes
        assertEquals(8, list.getMaxShoeLine())
        assertTrue(shownTexts(list.playerFragments[6].requireView()).any { it.startsWith("Episode 7/$total") })
        // two more ads unlock up to episode 12, past the ten that the drama SDK gives free
        (7..10).forEach { swipeTo(list, it) }
        assertEquals(12, list.getMaxShoeLine())
        ShadowDialog.getLatestDialog().dismiss()
        // the episode button opens the episode list; closing it plays episode 11 (up to the SDK's licence check)
        val page = list.playerFragments[10]
        page.requireView().findViewById<View>(R.id.xj).performClick()
        val episodes = ShadowDialog.getLatestDialog()
        assertTrue(episodes is BottomSheetDialog)
        episodes.dismiss()
        idle(1)
        assertEquals(ShortPlayFragment.STATE_FAILED, page.playFragment!!.state)
    }

    private fun openFromMeTab(id: Int, screen: Class<out android.app.Activity>): List<String> {
        main.findViewById<ViewPager2>(R.id.vp2_fragments).currentItem = 2
        idle(1)
        main.feedPagerAdapter!!.otherFragment.requireView().findViewById<View>(id).performClick()
        val activity = Robolectric.buildActivity(screen, shadowOf(main).nextStartedActivity).setup().get()
        idle(1)
        val rows = activity.findViewById<RecyclerView>(R.id.rc)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
    }

    @Test
    fun aWatchedAndSavedDramaShowsInHistoryAndSaved() {
        val list = openFeedDrama()
        list.playerFragments[list.index].requireView().findViewById<View>(R.id.save).performClick()
        list.requireActivity().finish()
        idle(1)
        val title = listOf(list.shortPlay.title)
        assertEquals(title, openFromMeTab(R.id.more_layout, HistoryActivity::class.java))
        assertEquals(title, openFromMeTab(R.id.zj_layout, SaveActivity::class.java))
    }
}
