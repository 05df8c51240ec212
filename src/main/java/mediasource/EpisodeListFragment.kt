/*
 * Serves reads from one in-memory ByteBuffer, whose limit is the source size; close frees nothing.
 */
package mediasource

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** Media bytes held in memory, read by MediaExtractor and MediaMetadataRetriever. */
class EpisodeListFragment(private val data: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        val limit = data.limit()
        if (position >= limit) return -1
        // Reads stop at the limit: with limit 100, position 90 and size 20, ten bytes are copied.
        val count = minOf(size.toLong(), limit - position).toInt()
        // A duplicate has its own position, so concurrent reads don't move each other's position.
        val view = data.duplicate()
        view.position(position.toInt())
        view.get(buffer, offset, count)
        return count
    }

    override fun getSize(): Long = data.limit().toLong()

    override fun close() {
    }
}
