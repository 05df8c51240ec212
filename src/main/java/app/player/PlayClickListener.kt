/*
 * Routes a click on the player view to one of two actions chosen by mode: mode 0 pauses or resumes
 * the fragment, and any other mode starts the fragment's engine.
 */
package app.player

import android.view.View
import com.example.syvanix.function.MyApplication

/**播放点击监听器 */
class PlayClickListener(val player: VideoPlayerFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val binding = player.binding
                val bar = binding.loadingView
                // Clicks are ignored while the loading view is showing.
                if (bar.visibility != View.VISIBLE) {
                    if (player.isNetworkAvailable) {
                        player.pausePlayer()
                    } else {
                        player.resumePlayer()
                    }
                }
            }
            else -> {
                if (MyApplication.isInitPangleSdkSuc) {
                    player.videoEngine?.play()
                }
            }
        }
    }
}
