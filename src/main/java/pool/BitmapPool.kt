package pool

import android.graphics.Bitmap

/** Bitmaps kept for reuse. */
interface BitmapPool {
    fun put(bitmap: Bitmap)
}
