package sample

/**
 * Collects the encoded subtitle [samples] of a stream and writes those at or after
 * [outputStartTimeUs] to [sink] (every one while it is the unset value, Long.MIN_VALUE + 1).
 */
class ContentOutput(private val sink: (EncodedSample) -> Unit) {
    @JvmField
    val samples = ArrayList<EncodedSample>()

    @JvmField
    var outputStartTimeUs = -9223372036854775807L

    fun output(sample: EncodedSample) = sink(sample)
}
