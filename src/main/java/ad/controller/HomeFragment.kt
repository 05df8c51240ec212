package ad.controller

import ad.sdk.support.ReportKind

/** The ordinal of a report kind, as the report screen switches over it. */
object HomeFragment {
    @JvmStatic
    fun ordinalOf(kind: ReportKind): Int = kind.ordinal

    /**
     * What a resume means in an ad's playback [phase]: 0 after a rewind (3) only resumes the
     * listener, -1 when already resumed (2) does nothing, 1 otherwise reports the resume.
     */
    @JvmStatic
    fun pollState(phase: Int): Int = when (phase) {
        3 -> 0
        2 -> -1
        else -> 1
    }

    /**
     * The queue index of a download request's [priority]: 0 for LOADED (1), 1 for PLAYING (2),
     * -1 for any other.
     */
    @JvmStatic
    fun priorityOf(priority: Int): Int = when (priority) {
        1 -> 0
        2 -> 1
        else -> -1
    }
}
