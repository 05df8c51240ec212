package shared

import android.text.Layout
import android.text.TextPaint

/** The narrowest width that [text] can wrap to: the width of its widest word. */
class TextMetricInit(private val kind: Int, private val text: CharSequence, private val paint: TextPaint) : () -> Float {
    override fun invoke(): Float {
        var widest = 0f
        for (word in text.split(Regex("\\s+"))) {
            widest = maxOf(widest, Layout.getDesiredWidth(word, paint))
        }
        return widest
    }
}
