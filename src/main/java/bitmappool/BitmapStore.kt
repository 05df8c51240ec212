package bitmappool

import android.graphics.Bitmap

/** A pool that takes back bitmaps for reuse. */
interface BitmapStore {
    fun put(bitmap: Bitmap)
}
