package tracks

import androidx.media3.common.Format
import decoderinfo.DecoderInfo

/** Says how well a track format is supported, and which decoder serves it. */
interface TrackSupportProvider {
    fun getTrackTypeSupport(format: Format): Int

    fun getDecoderInfo(): DecoderInfo
}
