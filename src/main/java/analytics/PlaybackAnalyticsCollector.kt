/*
 * Hands media3 player events to one AnalyticsListener at a time. Each companion function takes an
 * event's time and payload and calls the listener's matching callback, keeping no state of its
 * own. Only dispatchPlayerEvents reads a collector: it pairs the flags of events fired together
 * with eventTimes so the listener can tell which events happened and when.
 */
package analytics

import android.util.SparseArray
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener

/**
 * Collects a player's events for its analytics listeners: [eventTimes] holds the time of the last
 * event of each kind; the dispatch functions hand one event to one listener.
 */
class PlaybackAnalyticsCollector {
    /**
     * Each key is an AnalyticsListener event-type constant, and its value is the time of the
     * latest event of that type. dispatchPlayerEvents reads these times when it builds its Events.
     */
    @JvmField
    val eventTimes = SparseArray<AnalyticsListener.EventTime>()

    companion object {
        // Combines the flags with eventTimes, so onEvents can ask both which events occurred and
        // when each one last did.
        @JvmStatic
        fun dispatchPlayerEvents(
            collector: PlaybackAnalyticsCollector, player: Player, listener: AnalyticsListener, flags: FlagSet
        ) = listener.onEvents(player, AnalyticsListener.Events(flags, collector.eventTimes))

        @JvmStatic
        fun dispatchCommandsChanged(time: AnalyticsListener.EventTime, commands: Player.Commands, listener: AnalyticsListener) =
            listener.onAvailableCommandsChanged(time, commands)

        @JvmStatic
        fun dispatchPlayerError(time: AnalyticsListener.EventTime, error: PlaybackException, listener: AnalyticsListener) =
            listener.onPlayerError(time, error)

        @JvmStatic
        fun dispatchDeviceInfoChanged(time: AnalyticsListener.EventTime, info: DeviceInfo, listener: AnalyticsListener) =
            listener.onDeviceInfoChanged(time, info)

        @JvmStatic
        fun dispatchMetadata(time: AnalyticsListener.EventTime, metadata: Metadata, listener: AnalyticsListener) =
            listener.onMetadata(time, metadata)

        @JvmStatic
        fun dispatchMediaDetailsChanged(time: AnalyticsListener.EventTime, details: MediaMetadata, listener: AnalyticsListener) =
            listener.onMediaMetadataChanged(time, details)

        // The list is untyped, so filterIsInstance keeps only the Cue elements, in order. Any
        // other element is dropped rather than failing the call, and an empty list stays empty.
        @JvmStatic
        fun dispatchCues(time: AnalyticsListener.EventTime, cues: List<*>, listener: AnalyticsListener) =
            listener.onCues(time, cues.filterIsInstance<Cue>())

        @JvmStatic
        fun dispatchTracksChanged(time: AnalyticsListener.EventTime, tracks: Tracks, listener: AnalyticsListener) =
            listener.onTracksChanged(time, tracks)

        @JvmStatic
        fun dispatchSelectionParametersChanged(
            time: AnalyticsListener.EventTime, parameters: TrackSelectionParameters, listener: AnalyticsListener
        ) = listener.onTrackSelectionParametersChanged(time, parameters)

        // The counters are passed to onVideoEnabled, so listeners see them as a video renderer
        // being enabled.
        @JvmStatic
        fun dispatchDecoderEnabled(time: AnalyticsListener.EventTime, counters: DecoderCounters, listener: AnalyticsListener) =
            listener.onVideoEnabled(time, counters)

        @JvmStatic
        fun dispatchVideoSizeChanged(time: AnalyticsListener.EventTime, size: VideoSize, listener: AnalyticsListener) =
            listener.onVideoSizeChanged(time, size)
    }
}
