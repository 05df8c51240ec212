/*
 * Has the resolver load the source as a string, reporting through the callback.
 */
package io.bidmachine.rendering.internal.repository

import io.bidmachine.rendering.model.MediaSource

internal suspend fun MediaResolver.fetchSource(
    source: MediaSource,
    callback: MediaRepository.Callback
) {
    loadString(source, callback)
}
