package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamSource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Removes one cached download by deleting its stream data through the shared DownloadCache, then
 * clearing that key from the cache's inFlight and cache maps.
 */
private class CachedFileRemover(
    private val cloudDb: DownloadCache,
    private val key: String,
    private val file: File,
    private val location: String?,
    private val stream: StreamSource?,
) {
    suspend operator fun invoke() {
        val streamDownloader = cloudDb.streamDownloader
        // The caller suspends until removeStream returns on the IO dispatcher, so the key's
        // entries are only cleared after removal has run.
        withContext(Dispatchers.IO) {
            streamDownloader.removeStream(key, file, stream, location)
        }
        // The key is no longer pending once the stream has been handled
        cloudDb.run {
            inFlight.remove(key)
            // With both entries removed, later lookups for key find neither a pending nor a cached
            // result.
            cache.remove(key)
        }
    }
}
