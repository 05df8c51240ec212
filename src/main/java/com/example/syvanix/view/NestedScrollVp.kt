/*
 * Wraps scrollable content inside a ViewPager2 ancestor and decides, for each drag, whether that
 * pager may take the gesture. On down it blocks ancestor interception. On each move it compares
 * the drag from the down point on both axes against the pager's orientation and then blocks or
 * releases the ancestors. Whether this view intercepts is left to FrameLayout.
 */
package com.example.syvanix.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class NestedScrollVp : FrameLayout {

    private var downX: Float = 0.0f
    private var downY: Float = 0.0f

    constructor(context: Context) : super(context) {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null



    /**
     * Walks up from the direct parent until it finds a ViewPager2 or a parent that is not a View;
     * if no pager is found, onInterceptTouchEvent only runs the default.
     */
    private fun getParentViewPagersp(): ViewPager2? {
        var view = parent as? View
        var current = view

        while (current != null && current !is ViewPager2) {
            current = current.parent as? View
        }

        view = current
        return view as? ViewPager2
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val parentViewPagersp = getParentViewPagersp()
        parentViewPagersp?.let {
            val orientation =  it.orientation
            if (e.action == MotionEvent.ACTION_DOWN) {
                downX = e.x
                downY = e.y
                // Blocking at down keeps the pager from taking the gesture before the direction is
                // known; the request passes up the whole parent chain.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val deltaX = e.x - downX
                val deltaY = e.y - downY

                // For a horizontal pager, moves that are at least half as vertical as horizontal
                // stay blocked; a vertical pager swaps the axes. With dx 30
                // and dy 20, 40 > 30 keeps the parent out. With dx 50 and dy 20, the pager may
                // intercept.
                val blockParent = if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    abs(deltaY) * 2 > abs(deltaX)
                } else {
                    abs(deltaX) * 2 > abs(deltaY)
                }
                if (blockParent) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // Releasing lets the pager intercept on a later move event.
                    parent.requestDisallowInterceptTouchEvent(false)

                }
            }

        }
        return super.onInterceptTouchEvent(e)
    }


}
