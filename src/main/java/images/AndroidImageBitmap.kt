package images

import android.graphics.Bitmap

/** An image backed by an Android bitmap. */
class AndroidImageBitmap(@JvmField val bitmap: Bitmap) : ImageBitmap
