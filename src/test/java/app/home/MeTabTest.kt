/*
 * Switches the outer pager to item 2 and takes otherFragment's view. For each of four rows it
 * checks that the row is laid out with text, taps it, and compares the next started activity's
 * class name with the expected value; when the intent has no component, as for user_layout, it
 * compares the action instead.
 */
package app.home

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.example.syvanix.function.AccSetActivity
import com.example.syvanix.function.UiModleSetActivity
import com.example.syvanix.function.language.LanguageActivity
import com.shortbox.drama.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Me tab's rows show their names and open their screens when tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MeTabTest {

    @After
    fun endProcess() = freshProcess()

    @Test
    fun eachRowOpensItsScreen() {
        val main = startMainScreen()
        main.findViewById<ViewPager2>(R.id.vp2_fragments).currentItem = 2
        idle(1)
        val me = main.feedPagerAdapter!!.otherFragment.requireView()
        val rows = mapOf(
            R.id.yy_layout to LanguageActivity::class.java.name,
            R.id.ui_model to UiModleSetActivity::class.java.name,
            R.id.set_layout to AccSetActivity::class.java.name,
            R.id.user_layout to Intent.ACTION_VIEW,
        )
        // Each tap is followed by idle(1) and nextStartedActivity, which takes the started intent
        // off the queue, so every row is checked against its own intent.
        for ((id, opens) in rows) {
            val row = me.findViewById<View>(id)
            assertTrue(row.isShown && row.height > 0 && shownTexts(row).isNotEmpty())
            row.performClick()
            idle(1)
            val started = shadowOf(main).nextStartedActivity
            assertEquals(opens, started.component?.className ?: started.action)
        }
    }
}
