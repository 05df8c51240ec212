package codec

import androidx.media3.common.Format

/** A decoder that formats are scored against: its MIME type, and whether it plays a format. */
interface ScoredItem {
    val key: String

    fun matches(format: Format, strict: Boolean): Boolean
}
