/*
 * UriMapper turns one input object into another, based on kind. Byte arrays become ByteBuffers,
 * and plain or file-scheme absolute paths become Files. A FeedFragment gives its holder. Resource
 * ids and named android.resource Uris become numeric android.resource Uris. By default a String is
 * parsed as a Uri. A null result means the input does not fit this kind, and options supplies the
 * Context that resource lookups need.
 */
package app.mapper

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import imageutil.isContentUri
import imaging.OpenResult
import java.io.File
import java.nio.ByteBuffer
import network.FeedFragment

// Maps the given data to another form, chosen by [kind].
class UriMapper(@JvmField val kind: Int) {
    fun map(data: Any, options: OpenResult): Any? = when (kind) {
        // ByteBuffer.wrap does not copy, so the buffer and the array share the same bytes.
        0 -> ByteBuffer.wrap(data as ByteArray)
        1 -> {
            val uri = data as Uri
            when {
                // Content Uris are always rejected, before any path checks.
                uri.isContentUri -> null
                (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) &&
                    uri.path?.startsWith('/') == true && uri.pathSegments.firstOrNull() != null -> {
                    // Only absolute paths with at least one segment get here. For example,
                    // "/sdcard/a.png" with no scheme passes, while a bare "/" has no segments and
                    // gives null.
                    val fixedUri = if (uri.scheme != null) {
                        uri.buildUpon().scheme(null).build()
                    } else {
                        uri
                    }
                    File(fixedUri.toString())
                }
                else -> null
            }
        }
        2 -> (data as FeedFragment).holder
        3 -> {
            // Any Number is accepted and cut to an Int with toInt().
            val resourceId = (data as Number).toInt()
            val context = options.context
            @Suppress("DEPRECATION")
            val isValid = try {
                // A NotFoundException from the lookup marks the id as invalid, so the result is
                // null rather than an error.
                context.resources.getResourceEntryName(resourceId) != null
            } catch (_: Resources.NotFoundException) {
                false
            }
            if (isValid) {
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resourceId")
            } else {
                null
            }
        }
        4 -> {
            val uri = data as Uri
            if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                uri.authority?.isNotBlank() == true && uri.pathSegments.size == 2
            ) {
                val packageName = uri.authority.orEmpty()
                val resources = options.context.packageManager.getResourcesForApplication(packageName)
                val (type, entry) = uri.pathSegments
                val id = resources.getIdentifier(entry, type, packageName)
                // getIdentifier returns 0 when the name is unknown. That case throws
                // IllegalStateException here instead of returning null.
                check(id != 0) { "Invalid android.resource URI: $uri" }
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
            } else {
                null
            }
        }
        else -> Uri.parse(data as String)
    }
}
