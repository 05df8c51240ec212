package compat

import android.graphics.Bitmap

/** Bitmap helpers that older releases need. */
object Bitmaps {
    /** The bytes the bitmap's pixels take in memory. */
    @JvmStatic
    fun allocationByteCountCompat(bitmap: Bitmap): Int =
        if (bitmap.isRecycled) 0 else bitmap.allocationByteCount
}
