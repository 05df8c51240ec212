package trackselection

import androidx.media3.common.TrackSelectionParameters

/** What a video track is ranked by when the best track of a group is chosen. */
class TrackSortKey(
    @JvmField val parameters: TrackSelectionParameters,
    @JvmField val bitrate: Int,
    @JvmField val pixelCount: Int,
    @JvmField val isWithinMaxConstraints: Boolean,
    @JvmField val isWithinMinConstraints: Boolean,
    @JvmField val isWithinRendererCapabilities: Boolean,
    @JvmField val roleFlagsScore: Int,
    @JvmField val hasMainOrNoProfile: Boolean,
    @JvmField val hasReasonableFrameRate: Boolean,
    @JvmField val mimeTypeMatchIndex: Int,
    @JvmField val usesPrimaryDecoder: Boolean,
    @JvmField val usesHardwareAcceleration: Boolean,
    @JvmField val codecPreferenceScore: Int,
)
