/*
 * Sends a media source to the resolver's bitmap loading for its kind, with results going to the
 * repository callback.
 */
package io.bidmachine.rendering.internal.repository

import io.bidmachine.rendering.model.Base64MediaSource
import io.bidmachine.rendering.model.MediaSource
import io.bidmachine.rendering.model.UrlMediaSource
import io.bidmachine.util.ImageUtils

internal suspend fun decodeSource(
    source: MediaSource,
    controller: MediaResolver,
    callback: MediaRepository.Callback
) {
    val options = ImageUtils.createDefaultBitmapFactoryOptions()
        .apply { inJustDecodeBounds = false }

    // Smart casts pick the matching loadBitmap overload for URL and Base64 sources; any other
    // MediaSource subtype does nothing.
    when (source) {
        is UrlMediaSource ->
            controller.loadBitmap(source, callback)

        is Base64MediaSource ->
            controller.loadBitmap(source, callback)
    }
}
