package textlayout

import android.text.BoringLayout
import android.text.TextPaint

/** Measures [text] as one plain line: its metrics, or null when it needs a full layout. */
class BoringLayoutInit(
    private val text: CharSequence,
    private val paint: TextPaint,
    private val textDirection: Int
) : () -> BoringLayout.Metrics? {
    override fun invoke(): BoringLayout.Metrics? = BoringLayout.isBoring(text, paint)
}
