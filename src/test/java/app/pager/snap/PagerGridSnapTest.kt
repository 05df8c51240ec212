/*
 * Attaches PagerSnapHelper to a RecyclerView with a 2 by 3 PagerGridLayoutManager and checks that
 * the scroller it creates takes both its per-inch time and its time cap from the manager.
 */
package app.pager.snap

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagerGridSnapTest {
    @Test
    fun theSnapScrollTakesItsSpeedAndLongestDurationFromTheGridManager() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        val manager = PagerGridLayoutManager(2, 3, true)
        manager.millisecondPreInch = 50f
        manager.maxScrollOnFlingDuration = 120
        list.layoutManager = manager
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(list)
        val scroller = helper.createScroller(manager) as PagerSmoothScroller

        val inch = list.resources.displayMetrics.densityDpi
        // One inch of pixels (densityDpi) takes millisecondPreInch, 50 ms; ten inches would take
        // 500 ms but are capped at maxScrollOnFlingDuration, 120.
        assertEquals(50, scroller.calculateTimeForScrolling(inch))
        assertEquals(120, scroller.calculateTimeForScrolling(inch * 10))
    }
}
