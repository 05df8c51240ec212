package bitmap

import android.graphics.Bitmap
import pool.BitmapPool

/** A bitmap held for encoding, with the pool it returns to. */
class BitmapResource(val pool: BitmapPool, val bitmap: Bitmap)
