package surface

import android.graphics.SurfaceTexture
import android.view.Surface

/** A video's texture surface: made once the texture is available, remade on refresh. */
class TextureSurface {
    @JvmField
    var available: Boolean = false

    @JvmField
    var surfaceTexture: SurfaceTexture? = null

    @JvmField
    var surface: Surface? = null

    fun refresh(recreate: Boolean) {
        val texture = surfaceTexture
        if (recreate || surface == null) {
            surface?.release()
            surface = if (available && texture != null) Surface(texture) else null
        }
    }
}
