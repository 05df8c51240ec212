package analytics

/** Collects the player's renderer events for analytics: the last decoder released and the codec errors. */
class PlaybackAnalytics {
    @JvmField
    var lastAudioDecoder: String? = null

    @JvmField
    var lastVideoDecoder: String? = null

    @JvmField
    val codecErrors = ArrayList<Exception>()

    fun onAudioDecoderReleased(decoderName: String) {
        lastAudioDecoder = decoderName
    }

    fun onVideoDecoderReleased(decoderName: String) {
        lastVideoDecoder = decoderName
    }

    fun onVideoCodecError(error: Exception) {
        codecErrors.add(error)
    }
}
