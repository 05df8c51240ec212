package codec

/** Scores a candidate decoder for a format: the higher, the better it fits. */
interface DeviceIdProvider {
    fun getScore(other: Any?): Int
}
