package app.player

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Page transitions of the app's pagers. [kind] 18 (the novel reader) keeps the incoming page
 * stacked under the current one instead of sliding it in; any other kind (the home banner)
 * shrinks the pages beside the current one.
 */
class Clock2(val kind: Int) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        when (kind) {
            18 -> if (position <= 0f) {
                page.translationX = 0f
                page.translationZ = 0f
            } else {
                page.translationX = -page.width * position
                page.translationZ = -position
            }

            else -> {
                val scale = SIDE_SCALE + (1f - SIDE_SCALE) * (1f - abs(position).coerceAtMost(1f))
                page.scaleX = scale
                page.scaleY = scale
            }
        }
    }

    companion object {
        private const val SIDE_SCALE = 0.85f
    }
}
