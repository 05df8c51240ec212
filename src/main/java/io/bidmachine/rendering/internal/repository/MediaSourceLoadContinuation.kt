package io.bidmachine.rendering.internal.repository

import android.graphics.Bitmap
import io.bidmachine.rendering.model.MediaSource
import kotlinx.coroutines.CoroutineScope

// Builds the coroutine block that loads the bitmap of [source] and reports it to [callback].
internal fun MediaSourceLoader.loadBitmapFrom(
    source: MediaSource,
    callback: MediaResolver.ResultCallback<Bitmap>,
): suspend CoroutineScope.() -> Unit = { loadBitmap(source, callback) }
