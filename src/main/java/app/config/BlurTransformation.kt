package app.config

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import app.image.target.TargetSizeCallback
import app.image.transform.BitmapTransformation
import app.image.transform.SizeCallback
import app.image.util.SizeUtils
import com.example.syvanix.function.MyApplication

// Blurs the loaded bitmap with RenderScript and hands the result to the callback.
class BlurTransformation(
    private val context: MyApplication,
    private val radius: Float,
    private val callback: (Bitmap, String) -> Unit,
    private val tag: String
) : BitmapTransformation() {

    /**
     * If any step throws, the exception is swallowed and the callback is never called.
     */
    override fun transform(bitmap: Any, sizeCallback: TargetSizeCallback) {
        // This cast is outside the try, so a non-Bitmap argument still throws.
        val original = bitmap as Bitmap
        try {
            val blurred = Bitmap.createBitmap(original)
            val rs = RenderScript.create(context)
            val input = Allocation.createFromBitmap(rs, original)
            val output = Allocation.createFromBitmap(rs, blurred)
            val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // ScriptIntrinsicBlur accepts a radius in (0, 25]; anything else throws here and lands
            // in the catch.
            blurScript.setRadius(radius)
            blurScript.setInput(input)
            blurScript.forEach(output)
            // Copies the blurred pixels back into the bitmap before the allocations are destroyed.
            output.copyTo(blurred)
            rs.destroy()
            input.destroy()
            output.destroy()
            blurScript.destroy()
            callback(blurred, tag)
        } catch (e: Exception) {
            // Blur failures are ignored
        }
    }

    override fun getSize(sizeCallback: SizeCallback) {
        // Int.MIN_VALUE is not > 0, so this passes only if that value is accepted as the
        // SIZE_ORIGINAL case.
        if (!SizeUtils.isValidDimensions(Int.MIN_VALUE, Int.MIN_VALUE)) {
            throw IllegalArgumentException(
                "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ${Int.MIN_VALUE} and height: ${Int.MIN_VALUE}, either provide dimensions in the constructor or call override()"
            )
        }
        // Size is reported at once and no callback is kept, so removeCallback has nothing to drop.
        sizeCallback.onSizeReady(Int.MIN_VALUE, Int.MIN_VALUE)
    }

    override fun removeCallback(sizeCallback: SizeCallback) {}
}
