/*
 * Wraps a file-writing network request so its downloaded file becomes a Uri, or null when nothing
 * was written.
 */
package io.bidmachine.rendering.internal.repository

import android.content.Context
import android.net.Uri
import io.bidmachine.rendering.utils.FileUtils
import io.bidmachine.rendering.utils.NetworkRequest
import java.io.File

internal class FileUriProcessor(context: Context, output: File) :
    NetworkRequest.FileOutputStreamProcessor<Uri?>(context, output) {
    /**
     * An empty output file maps to null instead of a Uri pointing at empty content.
     */
    override fun transform(result: File): Uri? = if (FileUtils.isEmpty(result)) null else FileUtils.toUri(result)
}
