package app.home

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A spherical view's current surface texture, its surface and the callbacks that get each new
 * surface, under the names TaskRunner reads (media3 keeps its own copies private).
 */
private class SurfaceState {
    var texture: SurfaceTexture? = null
    var surface: Surface? = null
    val listeners = CopyOnWriteArrayList<Any>()
}

private val surfaceStates = WeakHashMap<SphericalGLSurfaceView, SurfaceState>()

private fun SphericalGLSurfaceView.surfaceState(): SurfaceState =
    synchronized(surfaceStates) { surfaceStates.getOrPut(this) { SurfaceState() } }

/** The surface texture in use. */
var SphericalGLSurfaceView.currentSurfaceTexture: SurfaceTexture?
    get() = surfaceState().texture
    set(value) { surfaceState().texture = value }

/** The surface made from [currentSurfaceTexture]. */
var SphericalGLSurfaceView.currentSurface: Surface?
    get() = surfaceState().surface
    set(value) { surfaceState().surface = value }

/** The callbacks told of each new surface. */
val SphericalGLSurfaceView.surfaceListeners: MutableList<Any>
    get() = surfaceState().listeners
