package ad.controller

import ad.sdk.support.ReportKind

/** The ordinal of a report kind, as the report screen switches over it. */
object HomeFragment {
    @JvmStatic
    fun ordinalOf(kind: ReportKind): Int = kind.ordinal
}
