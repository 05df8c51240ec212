package playback

/** An update of the playback info from the playback thread, with the operations it acknowledges. */
class PlaybackUpdate(
    @JvmField val info: Any?,
    @JvmField val operationAcks: Int,
    @JvmField val hasDiscontinuity: Boolean,
    @JvmField val discontinuityReason: Int
)
