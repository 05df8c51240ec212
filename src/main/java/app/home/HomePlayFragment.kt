/*
 * Shows one drama preview in the home feed. It parses a ShortPlay from the "param1" JSON argument
 * and builds one player for it: a VideoPlayerFragment when LocalPlayCache holds a bean for the id,
 * otherwise a PSSDK detail fragment. onResume and onPause start and pause playback through
 * updatePlayState and the pause calls. When a preview ends, onPlayOver sets playOverRecorded and
 * records the id in memory and in prefs. From then on updatePlayState skips playback and
 * updateControlsVisibility shows the finished-state views.
 */
package app.home

import ads.reporting.AdEventReporter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.config.AppPrefs
import app.home2.AppStateHolder
import app.home2.LocalPlayCache
import app.listeners.AdListener2
import app.player.VideoPlayerFragment
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.example.syvanix.databinding.FragmentHomeVpPlayBinding
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.google.gson.Gson
import com.shortbox.drama.R

class HomePlayFragment : Fragment() {
    val gson = Gson()
    var playJson: String? = null
    @JvmField var shortPlay: ShortPlay? = null
    var shortPlayFragment: ShortPlayFragment? = null
    var playerController: VideoPlayerFragment? = null
    var resumed: Boolean = false
    var introShown: Boolean = false
    var playOverRecorded = false       // 当前剧集已播完，不再自动播放
    /**
     * Lazy, so whichever of onCreateView, onResume or onViewCreated touches the binding first
     * inflates it, and every later access reuses that same view tree.
     */
    val bindingLazy = lazy { FragmentHomeVpPlayBinding.inflate(layoutInflater) }

    val binding: FragmentHomeVpPlayBinding
        get() = bindingLazy.value

    companion object {
        /** Ids of the previews played to their end, comma-separated; kept in "setHomePlayOver" too. */
        var playOverIds = ""

        /**
         * The JSON stored under "param1" is read back in onCreate and parsed in onViewCreated.
         */
        fun newInstance(param1: String) = HomePlayFragment().apply {
            arguments = Bundle().apply { putString("param1", param1) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { playJson = it.getString("param1") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Shuts down the SDK player first, then the cached-file player; any exception ends the
     * sequence silently, so the remaining steps after it do not run.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            shortPlayFragment?.pausePlay()
            shortPlayFragment?.stopPlay()
            shortPlayFragment?.onDestroy()
            playerController?.pausePlayer()
            playerController?.releasePlayer()
            playerController?.onDestroy()
        } catch (e: Exception) {}
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Skipped once the fragment is detached, since neither player needs pausing then.
        if (isAdded) {
            shortPlayFragment?.pausePlay()
            playerController?.pausePlayer()
        }
    }

    /**
     * resumed is set before updatePlayState so that a later pausePlayback sees the page as
     * visible.
     */
    override fun onResume() {
        super.onResume()
        updateControlsVisibility()
        resumed = true
        updatePlayState()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or malformed playJson leaves shortPlay null, and then every shortPlay-dependent
        // call below becomes a no-op.
        try { shortPlay = gson.fromJson(playJson, ShortPlay::class.java) } catch (_: Exception) {}

        introShown = false
        // Matches the whole id token, for example playOverIds ",42,7" splits to "", "42", "7", so
        // id 42 is finished but id 4 is not; a missing shortPlay is checked as "0".
        playOverRecorded = playOverIds.split(",").contains((shortPlay?.id ?: 0L).toString())
        updateBackground()
        updateControlsVisibility()

        // Posted to the view's queue, so it runs after onViewCreated has finished building the
        // players.
        binding.root.post(PlayInfoRunnable(this, 0))

        // 初始化播放器
        val localBean = LocalPlayCache.getBean(shortPlay?.id)

        // A cached local bean selects the app's own player; a null pcoa is passed as an empty
        // string.
        if (localBean != null) {
            if (playJson != null) {
                System.currentTimeMillis()
                playerController = VideoPlayerFragment.newInstance(localBean.playId, localBean.playPath, localBean.pcoa ?:"", 0L )
                playerController?.showControls = false
                playerController?.errorReporter = AdListener2(this, 14)
            }
        } else {
            // Plays just the selected episode, with no auto-advance and with the close button,
            // title and bottom extra view hidden.
            val detailConfig = PSSDK.DetailPageConfig.Builder()
                .hideLeftTopCloseAndTitle(true, null)
                .displayTextVisibility(3, false)
                .displayTextVisibility(2, false)
                .playSingleItem(true)
                .displayBottomExtraView(false)
                .enableAutoPlayNext(false)
                .progressBarMarginToBottom(1055)
                .startPlayAtTimeSeconds(0)
                .startPlayIndex(1)
            // If shortPlay failed to parse, no SDK fragment is created.
            shortPlay?.let {
                System.currentTimeMillis()
                shortPlayFragment = PSSDK.createDetailFragment(it, detailConfig.build(), DetailPageListener2(this))
            }
        }

        if(!introShown) binding.iv.post(PlayInfoRunnable(this, 1))


        binding.fg.setOnClickListener(FeedButtonClickListener(this, 0))

        binding.btnLayout.setOnClickListener(FeedButtonClickListener(this, 1))

        binding.btnVoice.setOnClickListener(FeedButtonClickListener(this, 2))

    }

    fun updateBackground() {
        if (isAdded) {
            if (AppStateHolder.isMuted) {
                binding.btnVoice.setBackgroundResource(R.mipmap.voice_log_no)
            } else {
                binding.btnVoice.setBackgroundResource(R.mipmap.voice_log)
            }
        }
    }

    /**
     * Ordering matters here: playOverRecorded is set before pausePlayback, because otherwise the
     * early return there would keep a visible home-tab preview playing. With an empty pref, id 42
     * is stored as ",42".
     */
    fun onPlayOver(report: Boolean) {
        if (isAdded) {
            playOverRecorded = true
            playOverIds = "${playOverIds},${shortPlay?.id}"
            val playId = shortPlay?.id ?: 12345678L
            val saved = AppPrefs.getPrefs().getString("setHomePlayOver", "")
            val value = "${saved ?: ""},$playId"
            val editor = AppPrefs.getPrefs().edit()
            editor.putString("setHomePlayOver", value)
            editor.apply()
            updateControlsVisibility()
            pausePlayback()
            if (report) {
                AdEventReporter.trackEvent(
                    "home",
                    "home" to "hot_recommend_playover",
                    "drama_id" to shortPlay?.id.toString()
                )
            }
        }
    }

    /**
     * A finished preview only refreshes its views and never restarts. On tab 0, every call logs a
     * show event and starts both players; on other tabs only the SDK player is paused.
     */
    fun updatePlayState() {
        if (isAdded) {
            if (playOverRecorded) {
                updateControlsVisibility()
                return
            }
            if ((MainActivity.currentTab == 0)) {
                AdEventReporter.trackEvent(
                    "home",
                    "home" to "hot_recommend_show",
                    "drama_id" to shortPlay?.id.toString()
                )
                shortPlayFragment?.startPlay()
                playerController?.resumePlayer()
            } else {
                shortPlayFragment?.pausePlay()
            }
        }
    }

    /**
     * Index 1 also passes the current position as "playTime". The preview is then marked finished
     * without a playover event, so it stays stopped on return.
     */
    fun openDetail(index: Int) {
        updateControlsVisibility()
        context?.let { ctx ->
            val intent = Intent(ctx, AlonePlayActivity::class.java)
            intent.putExtra("json", gson.toJson(shortPlay))
            intent.putExtra("index", index)
            if (index == 1) {
                if (shortPlayFragment != null) {
                    intent.putExtra("playTime", lastPlayTime)
                } else {
                    // 自有播放器：取当前播放进度
                    val time = (playerController?.videoEngine?.currentPlaybackTime ?: 0).toLong()
                    intent.putExtra("playTime", time)
                }
            }
            startActivity(intent)
            onPlayOver(false)
        }
    }

    /**
     * The four views always switch together: visible once the preview has finished, gone while it
     * is still playable.
     */
    fun updateControlsVisibility() {
        if (playOverRecorded) {
            binding.card.visibility = View.VISIBLE
            binding.tmMc.visibility = View.VISIBLE
            binding.btnLayout.visibility = View.VISIBLE
            binding.mcIv.visibility = View.VISIBLE
        } else {
            binding.card.visibility = View.GONE
            binding.tmMc.visibility = View.GONE
            binding.btnLayout.visibility = View.GONE
            binding.mcIv.visibility = View.GONE
        }
    }

    /**
     * Leaves playback running only while the fragment is resumed, tab 0 is selected and the
     * preview has not finished.
     */
    fun pausePlayback() {
        if (isAdded) {
            // 首页可见且未播完时保持播放
            if (resumed && (MainActivity.currentTab == 0) && !playOverRecorded) {
                return
            }
            shortPlayFragment?.pausePlay()
            playerController?.pausePlayer()
        }
    }

    /**
     * openDetail sends this as "playTime" when the SDK player is in use; it starts at 0.
     */
    var lastPlayTime = 0L
    var playStartTime: Long = 0L

}
