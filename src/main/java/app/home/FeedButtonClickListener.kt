/*
 * Handles taps on the home play fragment, with actionType choosing the action: 0 and 1 open the
 * drama detail, and any other value toggles mute. Both open branches set the shared
 * AlonePlayActivity.fromSource before calling owner.openDetail, then report an analytics event
 * with the drama id. The mute branch flips the global AppStateHolder.isMuted flag, applies it to
 * the music stream, and asks every page of the parent HomeFragment's ranking adapter to redraw its
 * background.
 */
package app.home

import ads.reporting.AdEventReporter
import android.content.Context
import android.media.AudioManager
import android.view.View
import app.home2.AppStateHolder
import app.factory.AppUtils
import com.example.syvanix.function.video.AlonePlayActivity

class FeedButtonClickListener(
    val owner: HomePlayFragment,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // While btnLayout is visible this tap does nothing, so detail opens only when the
                // button layer is hidden.
                if (owner.binding.btnLayout.visibility != View.VISIBLE) {
                    AlonePlayActivity.fromSource = "hot_recommend_playing_click"
                    owner.openDetail(1)
                    // If shortPlay is null, drama_id is sent as the string "null", because
                    // toString on a null reference returns "null".
                    AdEventReporter.trackEvent(
                        "home",
                        "home" to "hot_recommend_playing_click",
                        "drama_id" to owner.shortPlay?.id.toString()
                    )
                }
            }

            1 -> {
                AlonePlayActivity.fromSource = "hot_recommend_playover_click"
                owner.openDetail(2)
                AdEventReporter.trackEvent(
                    "home",
                    "home" to "hot_recommend_playover_click",
                    "drama_id" to owner.shortPlay?.id.toString()
                )
            }

            else -> {
                // The tag names the state being switched to. If isMuted is true before the tap,
                // the click unmutes and "no_mute" is reported.
                val tag = if (AppStateHolder.isMuted) {
                    "no_mute"
                } else {
                    "mute"
                }

                AdEventReporter.trackEvent(
                    "home",
                    "home" to "hot_recommend_mute_click",
                    "hot_recommend_mute_click" to tag,
                    "drama_id" to owner.shortPlay?.id.toString()
                )

                // The flag is flipped only after tracking, so the tag above reads the state from
                // before the click.
                AppStateHolder.isMuted = !AppStateHolder.isMuted
                // The cast is nullable. With no AudioManager the stream is left alone, but the
                // flag stays flipped.
                val audioManager = AppUtils.getApp()
                    .getSystemService(Context.AUDIO_SERVICE) as AudioManager?

                audioManager?.let { manager ->
                    if (AppStateHolder.isMuted) {
                        // The current volume is stored before muting so the unmute path has a
                        // level to restore.
                        AppStateHolder.savedVolume =
                            manager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        manager.setStreamMute(
                            AudioManager.STREAM_MUSIC,
                            AppStateHolder.isMuted
                        )
                    } else {
                        val currentVolume =
                            manager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        // A zero volume does not overwrite the saved one. With saved 7 and current
                        // 0, volume is set to 7; with current 4, it is set to 4.
                        if (currentVolume > 0) {
                            AppStateHolder.savedVolume = currentVolume
                        }

                        // Flags 0 sets the volume without any of AudioManager's optional flags,
                        // such as showing the system volume UI.
                        manager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            AppStateHolder.savedVolume,
                            0
                        )
                    }
                }

                // The refresh runs only while the fragment is attached and nested in HomeFragment.
                // Null entries in the adapter's items are skipped.
                if (owner.isAdded && owner.parentFragment is HomeFragment) {
                    val homeFragment = owner.parentFragment as HomeFragment
                    val adapter = homeFragment.rankingAdapter
                    adapter?.items?.forEach { fragment ->
                        fragment?.updateBackground()
                    }
                }
            }
        }
    }
}
