/*
 * Handles taps in the player's option menus, with type choosing the menu: type 0 applies a picked
 * resolution, and any other type applies a picked playback speed. Both paths read and write state
 * on the host fragment, hide their menu afterwards, and push the choice into the host's
 * playFragment and localPlayFragment. The speed path also stores the speed in the shared
 * AlonePlayActivity.playbackSpeed and reports an analytics event.
 */
package app.player

import android.view.View
import android.widget.Toast
import app.compose.host.ItemClickListener
import app.compose.host.ItemProviders
import app.event.EventParam
import app.home2.LocalPlayCache
import app.media.util.StringMatcher
import ads.reporting.AdEventReporter
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.video.AlonePlayActivity
import com.shortbox.drama.R
import com.ss.ttvideoengine.Resolution

/**选项监听器 */
class PlayerOptionListener(val host: ShortPlayDetailFragment2, val type: Int) :
    ItemClickListener {
    override fun onItemClick(adapter: ItemProviders.BaseItemAdapter, v: View, p: Int) {
        when (type) {
            0 -> {
                // Taps outside the episode adapter's data are dropped, so the reads of data[p]
                // below stay in range.
                if (p < 0 || p >= host.episodeAdapter.data.size) return
                host.playFragment?.setResolution(host.episodeAdapter.data[p] as Resolution?)
                host.playBean?.let { b ->
                    host.localPlayFragment?.let { f ->
                        f.videoId = b.getPlayId(p)
                        f.videoUrl = b.getPlayPath(p)
                        f.showBottomBar = true
                        if (MyApplication.isInitPangleSdkSuc) {
                            // With the SDK initialised, the current playback time becomes the
                            // start time before the engine stops, so loadSource resumes from the
                            // same point instead of from 0.
                            val cur = f.videoEngine?.currentPlaybackTime
                            f.startTime = cur ?: 0
                            f.videoEngine?.stop()
                        }
                        f.loadSource(false)


                    }
                }
                host.qxdText?.text = (host.episodeAdapter.data[p] as Resolution).toString()
                host.qxdLayout?.visibility = View.GONE
                host.kjLayout?.visibility = View.VISIBLE
                host.localPlayFragment?.let { f -> f.setBottomBarVisible(true) }
                host.startPlay()
                host.seeMax = p
                // The stored resolution is the trimmed label that was just written into qxdText.
                host.resolution = host.qxdText?.let { StringMatcher.trimText(it.text.toString()) }.toString()
            }

            else -> {
                val speed = (host.speedAdapter.data[p] as Number).toFloat()
                AlonePlayActivity.playbackSpeed = speed
                // The whole speed list is rebound after the shared speed changes.
                host.speedAdapter.notifyDataSetChanged()
                // A speed of 1.0 shows the plain speed label; any other value shows the number
                // with an x suffix, so 1.5 becomes 1.5x.
                if (speed == 1.0f) host.binding.speedText.setText(host.resources.getString(R.string.speed))
                else host.binding.speedText.text = "" + speed + "x"

                // The toast is shown only while the fragment has a context.
                host.context?.let { ctx ->
                    Toast.makeText(
                        ctx,
                        host.resources.getString(R.string.speed_ts) + speed + "x",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                host.binding.speedMenu.visibility = View.GONE
                host.binding.speedButton.visibility = View.VISIBLE
                // Both player fragments receive the new speed; either may be null and is then
                // skipped.
                host.playFragment?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
                host.localPlayFragment?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
                AdEventReporter.trackEvent(
                    "drama_event",
                    EventParam("action", "speed_botton_choose"),
                    EventParam("drama_id", "" + host.shortPlay?.id),
                    EventParam("episode", "" + host.currentEpisode),
                    EventParam("from", AlonePlayActivity.fromSource),
                    EventParam("drama_time", host.playSeconds),
                    EventParam("resolution", host.resolution),
                    EventParam("primary_type", host.primaryType),
                    EventParam("secondary_type", host.secondaryType),
                    EventParam("drama_type", host.dramaType),
                    EventParam("drama_language", host.shortPlay?.language ?: ""),
                    EventParam("speed", speed.toString() + "x"),

                    EventParam("drama_limit", LocalPlayCache.getLimitLabel(host.shortPlay?.id))
                )
            }
        }
    }
}
