package audioproc

/** The format of a stream of PCM audio; [NOT_SET] before a step is configured. */
data class AudioFormat(val sampleRate: Int, val channelCount: Int, val encoding: Int) {
    companion object {
        @JvmField
        val NOT_SET = AudioFormat(-1, -1, -1)
    }
}
