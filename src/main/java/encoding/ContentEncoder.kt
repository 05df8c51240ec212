package encoding

import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CueEncoder

/** Encodes subtitle cues and their duration into bytes, with media3's CueEncoder. */
object ContentEncoder {
    @JvmStatic
    fun encode(content: List<Cue>, durationUs: Long): ByteArray = CueEncoder().encode(content, durationUs)
}
