/*
 * Tracks which carousel item is the first fully visible one during scrolling, tells pageListener
 * when that position changes, and posts a PageScaleRunnable to rescale items. currentPosition
 * keeps its value between scroll callbacks, so each new position is reported once.
 * applyCenterScale scales a single view around its bottom centre.
 */
package app.ui.carousel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adrenderer.callbacks.PageScaleRunnable
import com.example.syvanix.function.WelcomeActivity2
import app.pager.NewPageListener
import kotlin.math.abs

/**
 * Reports page changes of a RecyclerView and scales the first fully visible item.
 */
class CarouselScrollListener() : RecyclerView.OnScrollListener() {
    var pageListener: NewPageListener? = null

    var currentPosition = 0

    companion object {
        // Scale constants
        private const val MIN_SCALE = 0.85f
        private const val MAX_SCALE = 1f

        @JvmStatic
        fun applyCenterScale(view: View, isCentered: Boolean) {

            if (isCentered) {
                view.pivotX = view.width / 2.toFloat()
                view.pivotY = view.height.toFloat() // Bottom
                // Scale grows as the view nears x = 0. With a width of 400, x = 0 gives 1.15, x =
                // 200 gives 1.075 and x = 400 gives 1.0.
                val scaleFactor = (1.0 - abs(view.x.toDouble()) / view.width) * (1 - MIN_SCALE) + 1.0
                view.scaleX = scaleFactor.toFloat()
                view.scaleY = scaleFactor.toFloat()
            } else {
                view.pivotX = view.width / 2.toFloat()
                view.pivotY = view.height.toFloat()
                view.scaleX = MAX_SCALE
                view.scaleY = MAX_SCALE
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        try {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // This is -1 when no item is fully visible. That value is still reported as a page
            // change, but no child is found for it.
            val midPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

            val child = recyclerView.layoutManager!!.findViewByPosition(midPosition)
            if(currentPosition!=midPosition){
                pageListener?.onPageChanged(midPosition)
            }
            currentPosition = midPosition
            if (child != null && !WelcomeActivity2.isArabic)
                // The scaling is posted to run after the current scroll callback, and it is
                // skipped when WelcomeActivity2.isArabic is set.
                recyclerView.post(PageScaleRunnable(recyclerView,currentPosition,this))

        } catch (e: Exception) {

        }
    }
}
