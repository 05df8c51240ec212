package extractor

/** Turns a time in microseconds into the value a seeker searches for (a sample number, a byte...). */
fun interface TimestampConverter {
    fun timeUsToTargetTime(inputTimeUs: Long): Long
}
