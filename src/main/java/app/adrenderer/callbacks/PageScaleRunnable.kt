package app.adrenderer.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.ui.carousel.CarouselScrollListener

/**
 * Scales the carousel's cards after a scroll: the card at [position] grows from its bottom edge,
 * every other shown card returns to full size.
 */
class PageScaleRunnable(
    val recyclerView: RecyclerView,
    val position: Int,
    val listener: CarouselScrollListener
) : Runnable {
    override fun run() {
        val layoutManager = recyclerView.layoutManager ?: return
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            CarouselScrollListener.applyCenterScale(child, layoutManager.getPosition(child) == position)
        }
    }
}
