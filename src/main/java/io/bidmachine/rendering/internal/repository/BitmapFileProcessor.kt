/*
 * Turns the file handled by a NetworkRequest file-output processor into a nullable Bitmap,
 * decoding it through ImageUtils with the BitmapFactory options the caller supplies.
 */
package io.bidmachine.rendering.internal.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.bidmachine.rendering.utils.NetworkRequest
import io.bidmachine.util.ImageUtils
import java.io.File

class BitmapFileProcessor(
    context: Context,
    file: File,
    private val decodeOptions: BitmapFactory.Options
) : NetworkRequest.FileOutputStreamProcessor<Bitmap?>(context, file) {

    override fun transform(file: File) =
        ImageUtils.decodeFileToBitmapSafely(file, decodeOptions)
}
