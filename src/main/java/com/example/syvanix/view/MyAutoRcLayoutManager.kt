/*
 * Lays out every adapter item in wrapping rows, left to right or mirrored under RTL. Each child
 * goes after the previous one, and a new row starts when a child would pass the view's width. Each
 * layout pass rebuilds all children from position 0 and stores the index of the first wrap in the
 * shared companion field.
 */
package com.example.syvanix.view

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class MyAutoRcLayoutManager : RecyclerView.LayoutManager() {
    /**
     * wrapPosition is shared by all instances and reset on each layout; it stays 0 when nothing
     * wraps, and also when item 0 alone is wider than the view.
     */
    companion object{
        // Position of the first item that wraps onto a new row
        var wrapPosition = 0
    }



    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            MyAutoRcLayoutManager.wrapPosition = 0
            if (itemCount == 0) {
                detachAndScrapAttachedViews(recycler)
                return
            }
            detachAndScrapAttachedViews(recycler)
            val isRtl: Boolean = layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL
            val parentWidth: Int = width
            var offsetX = 0
            var offsetY = 0
            var maxRowHeight = 0
            for (i in 0..<itemCount) {
                val child: View = recycler.getViewForPosition(i)
                addView(child)
                measureChildWithMargins(child, 0, 0)
                val childWidth: Int = getDecoratedMeasuredWidth(child)
                val childHeight: Int = getDecoratedMeasuredHeight(child)

                // With width 300 and children 120 wide, the third child would start at 240, and
                // 240 + 120 > 300, so it moves to x 0 one row height down and wrapPosition becomes
                // 2.
                if (offsetX + childWidth > parentWidth) {
                    offsetY += maxRowHeight
                    maxRowHeight = 0
                    offsetX = 0
                    if (MyAutoRcLayoutManager.wrapPosition == 0)
                        MyAutoRcLayoutManager.wrapPosition = i
                }

                // 处理 RTL 布局的左右顺序
                if (isRtl) {
                    // Mirrors x: an offset of 0 and a width of 120 in a 300-wide view give left
                    // 180 and right 300.
                    layoutDecorated(
                        child,
                        parentWidth - offsetX - childWidth,
                        offsetY,
                        parentWidth - offsetX,
                        offsetY + childHeight
                    )
                } else {
                    layoutDecorated(
                        child,
                        offsetX,
                        offsetY,
                        offsetX + childWidth,
                        offsetY + childHeight
                    )
                }

                offsetX += childWidth
                // Each row's height is its tallest child, which is added to offsetY at the next
                // wrap.
                maxRowHeight = Math.max(maxRowHeight, childHeight)
            }
        } catch (e: Exception) {
        }
    }


}
