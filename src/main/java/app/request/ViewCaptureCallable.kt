package app.request

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable

/** Draws the view into a bitmap and gives it as a Base64 JPEG (run on the UI thread). */
class ViewCaptureCallable(private val view: View) : Callable<String> {
    override fun call(): String {
        if (view.width <= 0 || view.height <= 0) return ""
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        view.draw(Canvas(bitmap))
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
