/*
 * Implements a header-builder function for one chunk of a ranged media download: invoking it
 * appends a Range header and, when an etag is known, If-Range and ETag headers.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import com.moloco.sdk.internal.MolocoLogger
import http.RequestHeadersBuilder

class ChunkRangeHeaders(
    private val startByte: Long,
    private val chunkSettings: ChunkedMediaDownloader,
    private val totalLength: Int,
    private val etag: String?,
) : (RequestHeadersBuilder) -> Unit {
    override fun invoke(headers: RequestHeadersBuilder) {
        // Clamped to the total length; e.g. startByte 900, chunkSize 256, totalLength 1000 gives
        // "bytes=900-1000".
        val endByte = minOf(startByte + chunkSettings.config.chunkSize, totalLength.toLong())
        val rangeValue = "bytes=$startByte-$endByte"
        MolocoLogger.info("ChunkedMediaDownloader", "Adding Range header: $rangeValue")
        headers.append("Range", rangeValue)

        // With a null etag only Range is sent.
        etag?.let {
            MolocoLogger.info("ChunkedMediaDownloader", "Adding If-Range header: $it")
            headers.append("If-Range", it)
            MolocoLogger.info("ChunkedMediaDownloader", "Adding ETag header: $it")
            headers.append("ETag", it)
        }
    }
}
