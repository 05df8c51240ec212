/*
 * Supplies image-cache settings: bitmap pooling and the memory cache both report enabled.
 * cacheFraction is fixed at construction at 0.2, or 0.15 on a low-RAM device.
 */
package app.imagecache

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import app.bitmap.BitmapConfigs
import app.compat.SystemServices

class CacheSizePolicy(@JvmField val context: Context) {

    val bitmapPoolEnabled: Boolean
        get() = true

    val memoryCacheEnabled: Boolean
        get() = true

    @JvmField
    val cacheFraction: Double

    init {
        val configs: Array<Bitmap.Config> = BitmapConfigs.configs
        val _context = context
        var value = 0.2
        // If getting or casting the ActivityManager throws, the 0.2 default is kept.
        try {
            val manager = SystemServices.getSystemService(
                _context,
                ActivityManager::class.java
            ) as ActivityManager
            if (manager.isLowRamDevice) {
                value = 0.15
            }
        } catch (e: Exception) {
            // Default already set
        }
        cacheFraction = value
    }
}
