// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package spans

import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import layout.Density

/** Sets spans on a Spannable; a colour of 0 or a size of 0 sets nothing. */
object SpanHelpers {
    @JvmStatic
    fun setColor(text: Spannable, color: Long, start: Int, end: Int) {
        if (color != 0L) text.setSpan(ForegroundColorSpan(color.toInt()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun setFontSize(text: Spannable, fontSize: Long, density: Density, start: Int, end: Int) {
        if (fontSize > 0L) text.setSpan(AbsoluteSizeSpan(fontSize.toInt()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun setLocale(text: Spannable, span: Any?, start: Int, end: Int) {
        if (span != null) text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun setBackground(text: Spannable, color: Long, start: Int, end: Int) {
        if (color != 0L) text.setSpan(BackgroundColorSpan(color.toInt()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The materializer of [modifier]: applies it to a node. */
    @JvmStatic
    fun materializerOf(modifier: Any?): Any = listOf(modifier)
}
