package app.main

/** A report with the time it was written; one without a time is not sent. */
open class TimedItem(@JvmField val timestamp: Long?) {
    open fun isValid(): Boolean = timestamp != null
}
