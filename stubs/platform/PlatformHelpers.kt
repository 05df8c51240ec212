// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package platform

import android.app.Activity
import android.graphics.Typeface
import textlayout.FontWeight

/** Platform helpers of the ui. */
object PlatformHelpers {
    /** The Typeface style of [weight] and [style] (1 italic). */
    @JvmStatic
    fun typefaceStyle(weight: FontWeight, style: Int): Int {
        val bold = weight.weight >= 600
        val italic = style == 1
        return when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
    }

    @JvmStatic
    fun observeActivity(activity: Activity, composer: runtime.Composer, changed: Int) {}
}
