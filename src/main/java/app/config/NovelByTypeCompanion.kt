package app.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Receives the compressed cover from GlobalState.loadCompressedImage, shrinks it by [scale] and
 * hands the result and its url to [callback].
 */
class NovelByTypeCompanion(
    val context: Context,
    val scale: Float,
    val callback: (Any?, Any?) -> Any?,
    val url: String
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val width = (resource.width / scale).toInt().coerceAtLeast(1)
        val height = (resource.height / scale).toInt().coerceAtLeast(1)
        callback(Bitmap.createScaledBitmap(resource, width, height, true), url)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
