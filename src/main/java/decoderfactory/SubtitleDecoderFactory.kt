package decoderfactory

import androidx.media3.common.Format
import subtitle.SubtitleDecoder

/** Says which subtitle formats are supported and creates a decoder for one. */
interface SubtitleDecoderFactory {
    fun isSubtitleSupported(format: Format): Boolean

    fun createSubtitleDecoder(subtitleFormat: Format): SubtitleDecoder
}
