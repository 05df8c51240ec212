package subtitle

/** A subtitle track as a list of timed events, each with the cues shown from its time on. */
interface TimedSubtitle {
    fun getCues(timeUs: Long): List<Any?>
    fun getEventTime(index: Int): Long
    fun getEventTimeCount(): Int
    /** The first event at or after [timeUs], or -1 when there is none. */
    fun getNextEventTimeIndex(timeUs: Long): Int
}
