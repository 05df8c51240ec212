package decoding

import android.graphics.Bitmap
import bitmappool.BitmapStore

/** Told when a decoder has read an image's bounds and when it has decoded the image. */
interface DecodeListener {
    fun onBoundsObtained()

    fun onDecoded(pool: BitmapStore, bitmap: Bitmap?)
}
