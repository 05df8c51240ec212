/*
 * Declares loading a media source as a bitmap, Uri or string, with each result reported through a
 * callback that receives either the value or an error.
 */
package io.bidmachine.rendering.internal.repository

import android.graphics.Bitmap
import android.net.Uri
import io.bidmachine.rendering.model.Error
import io.bidmachine.rendering.model.MediaSource

internal interface MediaResolver {

    fun loadBitmap(mediaSource: MediaSource, resultCallback: ResultCallback<Bitmap>)

    fun loadUri(mediaSource: MediaSource, resultCallback: ResultCallback<Uri>)

    fun loadString(mediaSource: MediaSource, resultCallback: ResultCallback<String>)

    /**
     * SuccessType is bounded by Any, so onSuccess never receives null.
     */
    interface ResultCallback<SuccessType : Any> {

        fun onSuccess(result: SuccessType)

        fun onError(error: Error)
    }
}
