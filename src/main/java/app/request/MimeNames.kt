package app.request

import androidx.media3.common.MimeTypes

/** MIME type names. */
object MimeNames {
    /** The type in its canonical form (lower case, known aliases replaced). */
    @JvmStatic
    fun normalize(mimeType: String?): String? = if (mimeType == null) null else MimeTypes.normalizeMimeType(mimeType)
}
