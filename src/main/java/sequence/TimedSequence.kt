package sequence

/** An event at a time; events at the same time keep the order in which they were made. */
class TimedSequence(@JvmField val time: Long, @JvmField val sequence: Long) {
    fun compareWith(other: TimedSequence): Int = sequence.compareTo(other.sequence)
}
