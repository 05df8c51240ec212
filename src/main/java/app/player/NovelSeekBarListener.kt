/*
 * Seek bar listener shared by two screens, with type deciding what target is cast to. Type 0
 * treats target as a VideoPlayerFragment: on user drags while loadState is above 1 it shows and
 * plays the lottie animation and, when the Pangle init flag is set, seeks the video engine. Any
 * other type treats target as a NovelPlayActivity and turns progress into a text size that is
 * saved, displayed and reported.
 */
package app.player

import ads.reporting.AdEventReporter
import android.view.View
import android.widget.SeekBar
import app.config.AppPrefs
import app.novel.MultiModeListener
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.novel.NovelPlayActivity

class NovelSeekBarListener(
    val target: Any,
    val type: Int
): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (type) {
            0 -> {
                if (fromUser) {
                    val player = target as VideoPlayerFragment
                    if (player.loadState > 1) {
                        player.binding.lottieView.visibility = View.VISIBLE
                        player.binding.lottieView.playAnimation()
                        if (MyApplication.isInitPangleSdkSuc) {
                            // Multiplication runs first: loadState 250 and progress 40 give
                            // 10000 / 100 = 100. This only runs for user drags with loadState above
                            // 1.
                            player.videoEngine?.seekTo(player.loadState * progress / 100, MultiModeListener(13))
                        }
                    }
                }
            }
            else -> {
                // This branch runs only for a non-null seek bar and ignores fromUser, so progress
                // set from code also changes the text size.
                seekBar?.run {
                    // Progress 0 gives size 14 and each step adds 2, so progress 3 gives 20.
                    val tips = (progress * 2) + 14
                    val act = target as NovelPlayActivity
                    // When settings is null neither the size nor the saved preferences change, yet
                    // the label and the tracked event still show the new size.
                    act.settings?.also { it.textSize = tips }
                    act.settings?.also { AppPrefs.setNovelSet(it) }
                    act.binding.textSix.text = tips.toString()
                    if (act.binding.layoutTop.visibility == View.VISIBLE) {
                        act.changeTextSize()
                    }
                    AdEventReporter.trackEvent("novels_read", "action" to "A_size", "novels_id" to act.bookid.toString(), "size" to tips.toString())
                }
            }
        }
    }

    /**
     * Touch start and stop need no handling; all work happens in onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

}
