/*
 * Lays out four fixed-size chips in a RecyclerView with MyAutoRcLayoutManager and checks where the
 * row wraps. Measuring and laying out the list directly drives the manager without an activity.
 * The test reads both the wrap index stored on the manager's companion and the children's
 * positions.
 */
package com.example.syvanix.view

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyAutoRcLayoutManagerTest {
    @Test
    fun theFirstChipThatDoesNotFitStartsTheSecondRow() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = MyAutoRcLayoutManager()
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 4
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    // A fixed size of 120 × 40 makes every row's width and height predictable.
                    layoutParams = RecyclerView.LayoutParams(120, 40)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // An exact width of 300 holds two chips (240) but not three (360).
        list.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 400)

        // Two 120-wide chips fit in 300; the third wraps onto the next 40-high row, the fourth beside it.
        assertEquals(2, MyAutoRcLayoutManager.wrapPosition)
        // The third chip's top equals one chip height, so the second row starts right below the
        // first.
        assertEquals(40, list.getChildAt(2).top)
        // The fourth chip sits one chip width in, so the second row starts again at x = 0.
        assertEquals(120, list.getChildAt(3).left)
    }
}
