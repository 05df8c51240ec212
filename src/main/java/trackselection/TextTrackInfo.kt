package trackselection

import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters

/** A text track as a selection candidate, with the language of the selected audio. */
class TextTrackInfo(
    @JvmField val rendererIndex: Int,
    @JvmField val trackGroup: TrackGroup,
    @JvmField val trackIndex: Int,
    @JvmField val parameters: TrackSelectionParameters,
    @JvmField val formatSupport: Int,
    @JvmField val selectedAudioLanguage: String?,
) {
    @JvmField
    val format = trackGroup.getFormat(trackIndex)
}
