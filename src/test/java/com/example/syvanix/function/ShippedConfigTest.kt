/*
 * Starts the app from the launcher as a later start and checks what the shipped remote config
 * turns on: feed pages with short play off, a visible feed state view, and pushed dramas found by
 * their ids. It then triggers two ads through shownAd. The first comes from switching the main
 * pager to tab 0, and the second from leaving the player back to main. Each ad is awaited and
 * dismissed before the next step.
 */
package com.example.syvanix.function

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.home.awaitShown
import app.home.freshProcess
import app.home.returnTo
import app.home.shownFeedPage
import app.home.startFromLauncher
import app.home.startedScreen
import com.example.syvanix.R
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.utils.notify.MyNitifyUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The shipped remote config turns on the tab and back interstitials, the feed's ad pages and gift entry, and the pushed dramas. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class ShippedConfigTest {

    @After
    fun endProcess() = freshProcess()

    /** Runs [action], waits for the ad that it shows and closes it. */
    private fun shownAd(action: () -> Unit) {
        // The dialog showing before the action is remembered, so a dialog left from earlier cannot
        // satisfy the wait; only a new one that is showing counts.
        val before = ShadowDialog.getLatestDialog()
        action()
        awaitShown { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }?.window?.decorView }
        ShadowDialog.getLatestDialog().dismiss()
    }

    @Test
    fun aLaterStartRunsTheConfiguredAdsAndNotifications() {
        val main = startFromLauncher()
        val feed = main.feedPagerAdapter!!.getFeedFragment()
        assertTrue(feed.pageFragments.any { !it.shortPlayEnabled })
        assertEquals(View.VISIBLE, feed.videoStateView!!.visibility)
        assertTrue(MyNitifyUtils.tj_list.mapNotNull { it.playBean?.id }.containsAll(listOf(1002L, 1003L, 101085L)))

        shownAd { main.findViewById<ViewPager2>(R.id.vp2_fragments).currentItem = 0 }
        shownFeedPage(main)!!.binding.toPlay.performClick()
        val player = Robolectric.buildActivity(AlonePlayActivity::class.java, startedScreen(main, AlonePlayActivity::class.java)).setup()
        // The player is paused, stopped and destroyed before main is brought back, so the awaited
        // ad is the one raised by leaving the player.
        shownAd { player.pause().stop().destroy(); returnTo(main) }
    }
}
