package app.time

/** A length of time in milliseconds. */
class TimeSpan(@JvmField val millis: Long)
