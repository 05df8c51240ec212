package metrics

/** Whether a recorded event is still young enough to send. */
class DataAgeChecker(@JvmField val maxAgeMillis: Long) {
    fun isFresh(recordedAt: Long, now: Long = System.currentTimeMillis()): Boolean = now - recordedAt < maxAgeMillis
}
