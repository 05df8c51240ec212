package playback

import androidx.media3.common.VideoSize

/** The player seen from the app thread: its playback info, pending operations, sources and listeners. */
class PlayerCore(@JvmField var playbackInfo: PlaybackSnapshot) {
    /** A media source with its current timeline. */
    class SourceSnapshot(@JvmField var timeline: CombinedTimeline)

    /** The player's listeners, told of events by kind. */
    class Listeners {
        @JvmField
        val sent = ArrayList<Pair<Int, Any?>>()

        fun sendEvent(kind: Int, event: Any?) {
            sent.add(kind to event)
        }
    }

    @JvmField
    var pendingOperationAcks: Int = 0

    @JvmField
    var pendingDiscontinuity: Boolean = false

    @JvmField
    var pendingDiscontinuityReason: Int = 0

    @JvmField
    var maskingWindowIndex: Int = -1

    @JvmField
    var maskingPositionMs: Long = 0L

    @JvmField
    val sourceSnapshots: MutableList<SourceSnapshot> = ArrayList()

    @JvmField
    val period = CombinedTimeline.Period()

    @JvmField
    var analytics: Any? = null

    @JvmField
    var videoSize: VideoSize? = null

    @JvmField
    val listeners = Listeners()

    /** Takes [snapshot] as the playback info and tells the listeners of a position discontinuity. */
    fun updatePlaybackInfo(
        snapshot: PlaybackSnapshot,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityStartUs: Long,
        adIndexAfterDiscontinuity: Int
    ) {
        playbackInfo = snapshot
        listeners.sendEvent(0, timelineChangeReason)
        if (positionDiscontinuity) {
            listeners.sendEvent(11, discontinuityReason)
        }
    }
}
