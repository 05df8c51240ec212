package sample

/** Encoded subtitle cues ([data]) that start at [timeUs]. */
class EncodedSample(@JvmField val timeUs: Long, @JvmField val data: ByteArray)
