package codec

import androidx.media3.common.Format
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

/** Decoder lookups for a format. */
object CodecSupport {
    /** The MIME type of the decoders that can play [format] besides its own (e.g. Dolby Vision's base), or null. */
    @JvmStatic
    fun getSourceKey(format: Format): String? = MediaCodecUtil.getAlternativeCodecMimeType(format)
}
