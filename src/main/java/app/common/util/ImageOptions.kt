package app.common.util

import com.bumptech.glide.request.RequestOptions

/**
 * The request options that the list covers load with: Glide's defaults.
 */
object ImageOptions {
    @JvmStatic
    fun option(): RequestOptions = RequestOptions()

    /** The same options, under the name the feed covers read them by. */
    @JvmStatic
    fun defaultOptions(): RequestOptions = option()
}
