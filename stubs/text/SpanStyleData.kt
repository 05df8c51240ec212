// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package text

import textlayout.FontWeight
import textstyle.ForegroundStyle

/** The style of a span. Colours are ARGB in a Long; [fontSize] is in pixels, 0 for none. */
class SpanStyleData(
    @JvmField val foreground: ForegroundStyle,
    @JvmField val fontSize: Long = 0L,
    @JvmField val fontWeight: FontWeight? = null,
    @JvmField val fontStyle: FontStyle? = null,
    @JvmField val textDecoration: TextDecoration? = null,
    @JvmField val geometricTransform: TextGeometricTransform? = null,
    @JvmField val localeList: java.util.Locale? = null,
    @JvmField val background: Long = 0L
)
