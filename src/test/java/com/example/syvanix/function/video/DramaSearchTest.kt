/*
 * Starts the main screen under Robolectric, taps the home tab's search button and then builds
 * SearchActivity from the intent that the tap recorded, since Robolectric only records a started
 * activity and does not launch it. A query is then typed and submitted. The test reads the rows
 * the result list holds and checks their names and order. freshProcess runs after each test.
 */
package com.example.syvanix.function.video

import android.view.View
import android.widget.TextView
import app.home.freshProcess
import app.home.idle
import app.home.startMainScreen
import com.shortbox.drama.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home tab's search button opens the search, which lists the loaded dramas that match. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class DramaSearchTest {

    @After
    fun endProcess() = freshProcess()

    @Test
    fun aQueryListsTheLoadedDramasThatMatchIt() {
        val main = startMainScreen()
        // The `!!` makes the test fail at once if the main screen has no feed pager adapter.
        main.feedPagerAdapter!!.mainVideoFragment.requireView().findViewById<View>(R.id.to_serc).performClick()
        // nextStartedActivity hands over the intent recorded by the click and removes it, so this
        // line can read it only once.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // The padded, upper-case query is expected to match "Heiress" too, so the match ignores
        // case and surrounding spaces and is not limited to whole words.
        search.getBinding().searchField.setText(" HEIR ")
        search.getBinding().textTwo.performClick()
        idle(1)
        val list = search.getBinding().secondList
        // Only the children attached to the list are read, so the expected three names must all be
        // laid out.
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        assertEquals(listOf("The Heir Returns", "Heiress in Disguise", "Return of the Runaway Heir"), names)
    }
}
