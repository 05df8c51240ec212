/*
 * Connects a TextureView's surface to a player, with type choosing the target: type 0 hands the
 * surface to a VideoPlayerFragment through a runnable posted on its texture view, while any other
 * type wraps it for a TedtActivity's engine and starts playback. The wrapped Surface is kept so
 * that it can be detached from the engine and released when the texture is destroyed.
 */
package app.player

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import app.ads.dispatch.DispatchRunnable
import com.example.syvanix.view.TedtActivity

/**表层监听器 */
class PlayerSurfaceListener(val target: Any, val type: Int) : TextureView.SurfaceTextureListener {
    private var engineSurface: Surface? = null
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        when (type) {
            0 -> {
                val fragment = target as VideoPlayerFragment
                // Without a video URL nothing is posted.
                if (fragment.videoUrl.isNotEmpty()) {
                    fragment.binding.textureView.post(
                        DispatchRunnable(28, fragment, surface)
                    )
                }
            }

            else -> {
                val activity = target as TedtActivity
                val s = Surface(surface)
                engineSurface = s
                activity.ttVideoEngine.setSurface(s)
                activity.startPlay()
            }
        }

    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // 当 Surface 大小发生变化时调用此方法（可选实现）
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // 当 Surface 被销毁时调用此方法
        engineSurface?.let {
            (target as TedtActivity).ttVideoEngine.setSurface(null)
            it.release()
            engineSurface = null
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;  // 返回 true 表示 Surface 可以安全销毁
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // 当 Surface 有新帧可用时调用此方法（可选实现）
    }
}
