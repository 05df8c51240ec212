package encoding

import pool.BitmapPool

/** The bitmap pool that an encoder of drawables hands its bitmaps to. */
interface BitmapPoolSource : BitmapPool
