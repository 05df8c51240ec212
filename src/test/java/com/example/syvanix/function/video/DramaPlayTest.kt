/*
 * Exercises the drama player reached from the main screen's feed. openFeedDrama starts the main
 * screen and moves the feed pager on one page at a time until the shown page's drama passes the
 * filter. It then taps the page's watch button and returns the player's list fragment once its
 * current page has a view. It also stores the main activity in main, which the share, back and
 * Me-tab tests read later. swipeTo dismisses any showing ad before changing page. The tests cover
 * episode unlocks, own dramas' pages, sharing, speed and long press, the history and saved lists,
 * and the back page.
 */
package com.example.syvanix.function.video

import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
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
import app.home.startedScreen
import app.home.waitFor
import app.player.AlonePlayListFragment
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.function.home.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.shortbox.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The feed's "watch full drama" opens the player; what is watched and saved there shows in the Me tab's lists; the
 * player's controls and its back page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class DramaPlayTest {
    /**
     * main is set by openFeedDrama or startMainScreen; a test that reads it first throws.
     */
    private lateinit var main: MainActivity

    @After
    fun endProcess() = freshProcess()

    /** Swipes the feed on to a drama that [which] picks (one from the drama SDK unless told) and taps its "watch full drama". */
    private fun openFeedDrama(which: (ShortPlay) -> Boolean = { !it.categories.isNullOrEmpty() }): AlonePlayListFragment {
        main = startMainScreen()
        val feed = main.feedPagerAdapter!!.getFeedFragment().viewPager!!
        // If no page is shown or it has no drama, let yields null, which is not true, so the loop
        // moves on to the next page.
        while (shownFeedPage(main)?.shortPlay?.let(which) != true) {
            feed.currentItem++
            awaitShown { shownFeedPage(main)?.view }
        }
        shownFeedPage(main)!!.binding.toPlay.performClick()
        // frag!! asserts that the player activity has made its list fragment during setup.
        val list = Robolectric.buildActivity(AlonePlayActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().frag!!
        awaitShown { list.playerFragments.getOrNull(list.index)?.view }
        return list
    }

    /** Closes a shown ad, swipes to the page and lets it start. */
    private fun swipeTo(list: AlonePlayListFragment, index: Int) {
        // The dialog is dismissed only if it is showing, so an ad already closed is left alone.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        list.feedViewPager.currentItem = index
        // Three rounds of idle plus 100 ms of real sleep give the new page and its background work
        // time to start.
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
        // Index 6 is episode 7, the first locked one, so its unlock ad is the latest dialog.
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        ad.dismiss()
        // the ad unlocks two episodes
        assertEquals(8, list.getMaxShoeLine())
        assertTrue(shownTexts(list.playerFragments[6].requireView()).any { it.startsWith("Episode 7/$total") })
        // two more ads unlock up to episode 12, past the ten that the drama SDK gives free
        (7..10).forEach { swipeTo(list, it) }
        assertEquals(12, list.getMaxShoeLine())
        // Only the last ad is still showing here; swipeTo closed the earlier ones.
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

    @Test
    fun anOwnDramaOpensWithItsEpisodes() {
        // the app server's answer reaches the player on the main thread, as on a device
        val list = openFeedDrama { it.categories.isNullOrEmpty() }
        // one page for each episode that the server's data gives the drama, the shown one with its own episode
        assertEquals(list.shortPlay.total, list.playerFragments.size)
        // The shown page's playBean.echa equals index + 1, so the pages run in episode order from
        // index 0.
        assertEquals(list.index + 1, list.playerFragments[list.index].playBean!!.echa)
        // a page change refreshes the episodes' addresses, to be refreshed again when the server says they expire
        swipeTo(list, list.index + 1)
        // checked turns false once the refreshed episodes have come back.
        waitFor("the refreshed episodes") { !list.checked }
        // lastPlayId must match the shown page's getFistOutTime value once the refresh is done.
        assertEquals(list.playerFragments[list.index].playBean!!.getFistOutTime(), list.lastPlayId)
    }

    @Test
    fun theFeedsEpisodeButtonOpensThePlayerAsFromTheFeed() {
        main = startMainScreen()
        // fromSource is set to another value first, so the assertion proves that the tap overwrote
        // it.
        AlonePlayActivity.fromSource = "popular"
        val page = shownFeedPage(main)!!
        page.requireView().findViewById<View>(R.id.xj).performClick()
        startedScreen(main, AlonePlayActivity::class.java)
        // The expected source depends on the page's feedType.
        assertEquals(if (page.feedType == "feed_recommend") "feed_recommend_click" else "complex_discover_click", AlonePlayActivity.fromSource)
    }

    @Test
    fun backOffersOtherDramasAndPlayNowPlaysTheLastOne() {
        val list = openFeedDrama()
        val left = list.shortPlay.id
        // the drama left heads the page's list, before two of the built-in list
        main.getSharedPreferences("local_config", 0).edit().putString("return_recommend", "$left,101608,101507").commit()
        val player = list.requireActivity()
        // The back key on the player is expected to start BackVideoShowActivity, which
        // startedScreen then reads.
        player.onKeyDown(KeyEvent.KEYCODE_BACK, null)
        val back = Robolectric.buildActivity(BackVideoShowActivity::class.java, startedScreen(player, BackVideoShowActivity::class.java)).setup().get()
        assertEquals(setOf(101608L, 101507L), back.dataList.map { it.id }.toSet())
        // After two taps on textFive, textSeven must start the player with the JSON of dataList's
        // last drama.
        repeat(2) { back.binding.textFive.performClick() }
        back.binding.textSeven.performClick()
        val json = startedScreen(back, AlonePlayActivity::class.java).getStringExtra("json")
        assertEquals(back.dataList.last().id, Gson().fromJson(json, ShortPlay::class.java).id)
    }

    @Test
    fun theFeedPageAndThePlayerShareTheirDrama() {
        val list = openFeedDrama()
        shownFeedPage(main)!!.requireView().findViewById<View>(R.id.share).performClick()
        list.playerFragments[list.index].requireView().findViewById<View>(R.id.share).performClick()
        // Each activity's own next started intent is read, so the chooser from the feed and the
        // one from the player are checked separately.
        for (screen in listOf(main, list.requireActivity())) {
            val chooser = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            // The shared text must hold the drama's title inside 《 》 brackets.
            assertTrue(shared, shared.contains("《${list.shortPlay.title}》"))
        }
    }

    @Test
    fun aChosenSpeedAndALongPressLeaveThePlayersButtonsShown() {
        val page = openFeedDrama().let { it.playerFragments[it.index].requireView() }
        page.findViewById<View>(R.id.speed).performClick()
        idle(1)
        // The second row of the speed list is chosen.
        page.findViewById<RecyclerView>(R.id.speed_rc).getChildAt(1).performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.speed).visibility)
        val press = page.findViewById<View>(R.id.long_tv)
        press.performLongClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.speed_msg_layout).visibility)
        // An ACTION_UP on the long-press view ends the speed-up and hides its message, while the
        // save button stays shown.
        press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(View.GONE, page.findViewById<View>(R.id.speed_msg_layout).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.save).visibility)
    }

    @Test
    fun anOwnDramasPlayButtonPlaysBeforeTheVideoLengthIsKnown() {
        val list = openFeedDrama { it.categories.isNullOrEmpty() }
        val player = list.playerFragments[list.index].localPlayFragment!!
        awaitShown { player.view }
        // the engine reports no length until a licensed start has loaded the video
        player.binding.playButton.performClick()
        // startTime stays 0 after the tap.
        assertEquals(0L, player.startTime)
    }

    @Test
    fun aCancelledLongPressEndsTheSpeedUp() {
        val page = openFeedDrama().let { it.playerFragments[it.index].requireView() }
        val press = page.findViewById<View>(R.id.long_tv)
        press.performLongClick()
        press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
        assertEquals(View.GONE, page.findViewById<View>(R.id.speed_msg_layout).visibility)
    }

    /**
     * Switches to the Me tab, taps the given row and builds the screen it started. It returns the
     * name text of each laid-out row of that screen's rc list, so only rows on screen are counted.
     */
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
        // The player is finished before the lists are read.
        list.requireActivity().finish()
        idle(1)
        val title = listOf(list.shortPlay.title)
        assertEquals(title, openFromMeTab(R.id.more_layout, HistoryActivity::class.java))
        assertEquals(title, openFromMeTab(R.id.zj_layout, SaveActivity::class.java))
    }

    @Test
    fun removingTheFirstSavedDramaOfADayLeavesTheDayOnTheNext() {
        // Rows are written straight into the saved-drama table, with no player involved.
        val dao = SaveDatabase.getDataBase(RuntimeEnvironment.getApplication()).recordDao
        val now = System.currentTimeMillis()
        // Drama 1 is saved at now - 1 and Drama 2 at now - 2, both on the same day. Removing row 0
        // leaves only Drama 2, so the newer save is listed first.
        for (id in 1L..2L) dao.addData(SaveShortPlay(ShortPlay(id, "Drama $id", 60, 1, "", "", "en"), "2", 1).apply { saveTime = now - id })
        val rows = Robolectric.buildActivity(SaveActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rc)
        idle(1)
        rows.getChildAt(0).findViewById<View>(R.id.save).performClick()
        idle(1)
        assertEquals(listOf("Drama 2"), shownTexts(rows).filter { it.startsWith("Drama") })
        // The remaining row now shows the day's time label that the removed first row carried.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById<View>(R.id.time).visibility)
    }
}
