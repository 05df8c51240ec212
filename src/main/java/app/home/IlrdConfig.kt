package app.home

import android.view.ViewTreeObserver
import app.home2.FeedManager

/**
 * Layout callbacks of the home screen ([kind] 0). After the first layout pass gives the content
 * block its height, the drama grid takes the room below the top bar (content height - top bar -
 * 15dp), when the content is taller than 100 px. It runs once.
 */
class IlrdConfig(val fragment: HomeFragment, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val content = fragment.contentOneLayout ?: return
        content.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val context = fragment.context ?: return
        if (content.height > 100) {
            val height = content.height - (fragment.topLayout?.height ?: 0) - FeedManager.dpToPx(15f, context)
            val grid = fragment.gridRecycler ?: return
            val params = grid.layoutParams ?: return
            params.height = height
            grid.layoutParams = params
        }
    }
}
