package textlayout

import android.text.BoringLayout
import android.text.Layout
import android.text.TextPaint
import crash.report.CrashReporter
import kotlin.math.ceil

/** The width [text] takes on one line: from the plain-line metrics that [owner] holds, else measured. */
class TextWidthInit(
    private val kind: Int,
    private val owner: CrashReporter,
    private val text: CharSequence,
    private val paint: TextPaint
) : () -> Float {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Float {
        val metrics = (owner.primary as Lazy<BoringLayout.Metrics?>).value
        return metrics?.width?.toFloat() ?: ceil(Layout.getDesiredWidth(text, paint))
    }
}
