/*
 * Watches a horizontally paged RecyclerView, tracks the first completely visible item and reports
 * each change of that index to the registered TranPagerLis. The layout manager must be a
 * LinearLayoutManager. Any exception thrown during the work, including a failed cast, is caught
 * and ignored. When WelcomeActivity2.isArabic is false, a posted pass then enlarges the current
 * item through zoomOutOtherItems and resets every other attached child to normal size.
 */
package com.example.syvanix.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.syvanix.function.WelcomeActivity2
import kotlin.math.abs

class MyOutPageTransformer : RecyclerView.OnScrollListener() {
    fun setPagerLis(lis: TranPagerLis) {
        mylis = lis
    }

    var mylis: TranPagerLis? = null


    val MIN_SCALE = 0.85f

    /**
     * Starts at -1, so the first scroll that finds a fully visible item always reports it to the
     * listener.
     */
    var showIndex = -1
    // 处理RecyclerView的滚动事件
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        try {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val itemView = recyclerView.layoutManager!!.findViewByPosition(firstVisibleItemPosition)
            // The listener fires only when the index differs from the last one seen, not on every
            // scroll pixel.
            if (showIndex != firstVisibleItemPosition)
                mylis?.pagerChanger(firstVisibleItemPosition)
            showIndex = firstVisibleItemPosition
            if (itemView != null) {
                if (!WelcomeActivity2.isArabic) {
                    // Scaling is posted rather than done inline, so it runs after this callback
                    // returns and reads the children as laid out then.
                    recyclerView.post {
                        val itemCount = recyclerView.childCount
                        for (i in 0 until itemCount) {
                            val itemView2 = recyclerView.getChildAt(i)
                            // Maps each attached child back to its adapter position, because child
                            // indexes inside the RecyclerView do not match adapter positions.
                            val position = recyclerView.layoutManager?.getPosition(itemView2) ?: 0
                            if (position == firstVisibleItemPosition) {
                                zoomOutOtherItems(itemView2, true)
                            } else {
                                zoomOutOtherItems(itemView2, false)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Reports index 0 to the listener without changing showIndex, so the next scroll still
     * compares against the old value.
     */
    fun setAutoList() {
        mylis?.pagerChanger(0)
    }

    // 放大当前Item，其余Item恢复原大小
    fun zoomOutOtherItems(itemView: View, isCur: Boolean) {
        if (isCur) {
            itemView.pivotX = itemView.width.toFloat() / 2
            itemView.pivotY = itemView.height.toFloat()
            // With MIN_SCALE 0.85, an item at x 0 gets 1 + 0.15 * 1 = 1.15, and at x equal to half
            // its width 1.075. Because the pivot sits at bottom centre, the item grows upward and
            // sideways.
            val scale = (1 + (1 - MIN_SCALE) * (1 - 1.0 * abs(itemView.x) / itemView.width)).toFloat()
            itemView.scaleX = scale
            itemView.scaleY = scale
        } else {
            itemView.pivotX = itemView.width.toFloat() / 2
            itemView.pivotY = itemView.height.toFloat()
            itemView.scaleX = 1.0f
            itemView.scaleY = 1.0f
        }
    }

    interface TranPagerLis {
        fun pagerChanger(index: Int)
    }
}
