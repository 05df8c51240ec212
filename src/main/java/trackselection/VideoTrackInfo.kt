package trackselection

import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters

/** A video track as a selection candidate, with whether it fills the viewport. */
class VideoTrackInfo(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: TrackGroup,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: TrackSelectionParameters,
    @JvmField val formatSupport: Int,
    @JvmField val mixedMimeTypeAdaptationSupport: Int,
    @JvmField val isSuitableForViewport: Boolean,
) {
    @JvmField
    val format = trackGroup.getFormat(trackIndex)
}
