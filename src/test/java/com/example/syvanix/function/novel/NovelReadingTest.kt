/*
 * Opens a novel's detail screen from a bare host activity, then its reader, against the AppServer
 * started in start. It checks the title, the chapter count and each chapter's text as they arrive.
 * The waits use waitFor and a local idle that moves the main looper on by one second. The reader
 * shows its pages from fragmentList, indexed by pagerPosition modulo 7. Paging past the free
 * chapter raises the rewarded-ad dialog; after its button and a close, the second chapter's text
 * takes the page.
 */
package com.example.syvanix.function.novel

import android.app.Activity
import android.os.Looper
import app.home.waitFor
import android.view.View
import app.novel.NovelPager
import app.novel.ui.launch
import appserver.AppServer
import com.example.syvanix.function.home.MainActivity
import com.shortbox.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Reading a novel: the detail screen shows the book, the reader its chapters, the locked one behind a rewarded ad. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class NovelReadingTest {
    @Before
    fun start() {
        AppServer.start()
        // adIsOpen is set before any screen is built, so the screens see ads on from the start.
        MainActivity.adIsOpen = true
    }

    /**
     * idleFor also moves the looper's clock, so posts delayed by up to one second run too.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun theBookOpensItsFreeChapterAndTheNextChapterAfterTheRewardAd() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        NovelMsgActivity.launch(host, 2076L, "home")
        val detail = Robolectric.buildActivity(NovelMsgActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor("book") { detail.binding.rc.adapter!!.itemCount > 0 }
        idle()
        assertEquals("The Lighthouse Contract", detail.binding.title.text.toString())
        // The detail list holds exactly two items for this book.
        assertEquals(2, detail.binding.rc.adapter!!.itemCount)

        detail.binding.play.performClick()
        val reader = Robolectric.buildActivity(NovelPlayActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        waitFor("chapter list") { NovelPager.pagesByChapter.containsKey(1L) }
        // The page fragments are reused in a ring, for example pagerPosition 9 gives
        // fragmentList[9 % 7] = fragmentList[2].
        fun page() = reader.fragmentList[reader.pagerPosition % 7].binding
        waitFor("first chapter") { reader.fragmentList.isNotEmpty() && page().textOne.text.trim().startsWith("The gavel fell at noon") }
        assertEquals("Volume 1\nThe Auction", page().textTwo.text.toString())

        // The second chapter is past the free one: paging on into it asks for the rewarded ad.
        repeat(9) { if (!reader.isShowJsdialog) page().textThree.performClick().also { idle() } }
        // At most nine taps on textThree page forward, and the loop stops tapping once the dialog
        // shows. If nine taps were not enough, this assertion fails.
        assertTrue(reader.isShowJsdialog)
        // to_js is the dialog's button that starts the rewarded ad.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.to_js).performClick()
        idle()
        ShadowDialog.getLatestDialog().dismiss() // the user closes the rewarded ad after it has played
        waitFor("second chapter") { page().textOne.text.trim().startsWith("The contract had twelve clauses") }
        assertEquals("Volume 1\nTerms and Tides", page().textTwo.text.toString())
    }
}
