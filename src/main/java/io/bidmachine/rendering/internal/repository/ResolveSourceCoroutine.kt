/*
 * Has the resolver load the source as a URI, reporting through the callback.
 */
package io.bidmachine.rendering.internal.repository

import io.bidmachine.rendering.model.MediaSource

internal suspend fun MediaResolver.resolveSource(
    source: MediaSource,
    callback: MediaRepository.Callback
) {
    loadUri(source, callback)
}
