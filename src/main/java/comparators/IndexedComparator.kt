package comparators

import webvtt.TimedCue

/** Orders timed subtitle cues by the time they start. */
class IndexedComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = (a as TimedCue).startTime.compareTo((b as TimedCue).startTime)
}
