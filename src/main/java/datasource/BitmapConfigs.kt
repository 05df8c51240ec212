package datasource

import android.graphics.Bitmap
import image.ImageTarget

/** Creates the data sources a player reads from, and hears of images loaded for a target. */
interface BitmapConfigs {
    fun createDataSource(): DataSource

    fun onImageLoaded(target: ImageTarget, bitmap: Bitmap)
}
