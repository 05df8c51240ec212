package ranking

/** A point in time, in milliseconds. */
class TimeStamp(@JvmField val value: Long)
