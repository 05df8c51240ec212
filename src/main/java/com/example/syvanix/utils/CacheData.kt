/*
 * Keeps process-wide mutable values in a singleton and offers a helper that loads an image with
 * Glide, blurs it with RenderScript and hands the blurred bitmap and its URL to a callback.
 */
package com.example.syvanix.utils

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.syvanix.function.MyApplication

object CacheData {
    /**
     * These are plain vars with no synchronization, so any caller can read or overwrite them at
     * any time.
     */
    var isHt_short = true
    var acnums: Int = 0
    var isCreatWelc = false
    var isCreatApp = false
    var end_video_id = ""
    var end_event = ""
    var end_novel_id = ""
    var deeplink_bye = ""

    fun getBlurBitmap(
        url: String,
        blurRadius: Float,
        operation: (Bitmap, backgroundTactive: String) -> Unit
    ) {
        // If the application instance is null, nothing loads and the callback is never invoked.
        MyApplication.instacn?.let {
            Glide.with(it)
                .asBitmap()
                .load(url)
                .override(150, 225)
                .encodeQuality(60)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        image: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {

                        // Any exception is swallowed, so on failure the callback simply never
                        // runs.
                        try {
                            val bitmap = Bitmap.createBitmap(image)
                            val rs = RenderScript.create(it)

                            val input = Allocation.createFromBitmap(rs, image)

                            val output = Allocation.createFromBitmap(rs, bitmap)

                            val scriptIntrinsicBlur =
                                ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

                            // RenderScript accepts blur radii in (0, 25]; a value outside that
                            // range throws and ends here silently.
                            scriptIntrinsicBlur.setRadius(blurRadius)
                            scriptIntrinsicBlur.setInput(input)
                            scriptIntrinsicBlur.forEach(output)
                            output.copyTo(bitmap)

                            // Giải phóng tài nguyên
                            rs.destroy()
                            input.destroy()
                            output.destroy()
                            scriptIntrinsicBlur.destroy()


                            // The original url is passed back so the caller can match the result
                            // to its request.
                            operation.invoke(bitmap, url)
                        } catch (e: Exception) {

                        }
                    }
                })
        }
    }


}
