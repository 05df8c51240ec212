package media.seek

import androidx.media3.common.C

/**
 * Where a timestamp search landed: [type] 0 the target found at [bytePosition], -1 the first
 * timestamp read was already past the target, -2 every timestamp read was before it, -3 none was
 * found in range.
 */
class TimestampResult(
    @JvmField val type: Int,
    @JvmField val timestampToUpdate: Long,
    @JvmField val bytePosition: Long,
) {
    companion object {
        @JvmField
        val NO_TIMESTAMP_IN_RANGE_RESULT = TimestampResult(-3, C.TIME_UNSET, C.INDEX_UNSET.toLong())
    }
}
