/*
 * Plays one video into a TextureView through a TTVideoEngine, with a cover, seek bar, retry button
 * and no-network view. Factories store URL, cover, start time and id in arguments that onCreate
 * reads back. onViewCreated makes a fresh engine, and once the texture is available loadSource
 * attaches a Surface and a direct-URL source, then plays or prepares. Lifecycle callbacks and the
 * public methods play, pause and release the engine, nearly always gated on
 * MyApplication.isInitPangleSdkSuc.
 */
package app.player

import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.example.syvanix.function.MyApplication
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.source.DirectUrlSource
import app.home2.FeedManager
import ui.binding.VideoPlayerBinding

class VideoPlayerFragment : Fragment() {
    /**
     * Inflated on first access and kept for the fragment's life, so onCreateView returns the same
     * root each time.
     */
    val binding by lazy { VideoPlayerBinding.inflate(layoutInflater) }

    /**
     * Left empty when arguments lack the key; loadSource builds the source and its cache key from
     * it.
     */
    var videoUrl: String = ""
    var coverUrl: String? = null
    var videoId: String = ""

    @JvmField
    var videoEngine: TTVideoEngine? = null
    var surfaceTexture: SurfaceTexture? = null
    /**
     * Owned here: loadSource swaps in a new one and releases the old, and onDestroy releases the
     * last.
     */
    private var surface: Surface? = null

    var isCoverHidden = false
    @JvmField
    var showBottomBar = true
    var showControls = true

    @JvmField
    var startTime: Long = 0L
    @JvmField
    var isNetworkAvailable = false
    /**
     * onResume restarts playback only when this is true, the SDK flag is set and a texture exists.
     */
    var shouldResumePlay = false
    var loadProgress = 0
    var playbackState = 0
    /** The share of the episode played, 0 to 1, and the seconds played (PlayProgressTask). */
    var progressRatio = 0.0
    var position = 0

    /** Told of the player's states and errors, e.g. the feed page that hosts it. */
    @JvmField
    var errorReporter: PlayerCallback2? = null

    /** The video's duration in ms once it plays; seeking scales the bar's progress by it. */
    @JvmField
    var loadState = 0
    /**
     * True from onResume to onPause; decides whether loadSource plays or only prepares, and blocks
     * resumePlayer while false.
     */
    var isResumedState = false

    companion object {
        /**
         * Stores only the URL and start time, so onCreate leaves coverUrl null and videoId empty.
         */
        fun newInstance(videoUrl: String, final: Long): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            val args = Bundle()
            args.putString("param1", videoUrl)
            args.putLong("startTime", final)
            fragment.arguments = args
            return fragment
        }

        /** A player of the local video [playId] at [playPath], showing [cover] until it plays. */
        fun newInstance(playId: String, playPath: String, cover: String?, startTime: Long): VideoPlayerFragment =
            newInstanceWithName(playPath, cover, startTime, playId)

        fun newInstanceWithName(videoUrl: String, coverUrl: String?, all: Long, vid: String?): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            val args = Bundle()
            args.putString("param1", videoUrl)
            args.putString("cover", coverUrl)
            args.putLong("startTime", all)
            args.putString("videoNetId", vid)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            videoUrl = it.getString("param1") ?: ""
            coverUrl = it.getString("cover")
            startTime = it.getLong("startTime")
            videoId = it.getString("videoNetId") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any engine from an earlier view is released first, with failures ignored, before a new
        // one is made for this context.
        context?.let {
            try {
                videoEngine?.release()
            } catch (_: Exception) {
            }
            videoEngine = TTVideoEngine(it, 0)
        }
        videoEngine?.setIntOption(602, 1000)

        videoEngine?.setVideoEngineCallback(PlayerEngineListener(this))

        binding.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(s: SurfaceTexture, w: Int, h: Int) {
                if (!isAdded) return
                surfaceTexture = s
                // Passing true lets loadSource prepare the video even when the fragment is not
                // resumed.
                loadSource(true)
            }

            override fun onSurfaceTextureSizeChanged(s: SurfaceTexture, w: Int, h: Int) {
                if (!isAdded) return
            }

            override fun onSurfaceTextureUpdated(s: SurfaceTexture) {
                if (!isAdded) return
            }

            override fun onSurfaceTextureDestroyed(s: SurfaceTexture): Boolean {
                if (!isAdded) return true
                // Pauses, then returns false so the TextureView leaves releasing the
                // SurfaceTexture to the app; when detached it returns true instead.
                pausePlayer()
                return false
            }
        }

        binding.playButton.setOnClickListener {
            if (videoEngine?.getLoadState() == 2 || videoEngine?.getPlaybackState() == 0) {
                val start = startTime.toInt()
                val duration = videoEngine?.getDuration() ?: 0
                videoEngine?.setStartTime(start)
                videoEngine?.play()
                // Afterwards startTime holds start * 1000 / duration, e.g. start 30000 with
                // duration 60000 gives 500.
                if (duration > 0) startTime = (start * 1000L) / duration
            }
        }

        if (isCoverHidden) binding.topCover.visibility = View.GONE else binding.topCover.visibility = View.VISIBLE
        binding.seekBar.visibility = if (showControls) View.VISIBLE else View.GONE

        binding.retryButton.setOnClickListener {
            // The offline warning does not stop the retry; one of the branches below still runs.
            if (!FeedManager.isNetworkConnected()) {
                errorReporter?.onStatusChanged("no_net")
                Toast.makeText(context, "No internet connection, please try again", Toast.LENGTH_SHORT).show()
            }
            // With loadProgress 2 the source is played again; otherwise loadSource(false) rebuilds
            // it, playing if resumed and leaving it unprepared if not.
            if (loadProgress == 2) {
                videoEngine?.play()
            } else {
                loadSource(false)
            }
        }

        context?.let { Glide.with(it).load(coverUrl).into(binding.coverImage) }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(s: SeekBar?, p: Int, f: Boolean) {}
            override fun onStartTrackingTouch(s: SeekBar?) {}
            override fun onStopTrackingTouch(s: SeekBar?) {
                s?.let {
                    // Treats progress as a percentage of the duration: duration 60000 with
                    // progress 25 seeks to 15000.
                    videoEngine?.setCurrentPlaybackTime((videoEngine!!.getDuration() * it.progress) / 100)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        isResumedState = true
        binding.coverImage.visibility = View.VISIBLE
        // Offline on resume: reports no_net, swaps the loading animation for the no-network view
        // and clears isNetworkAvailable.
        if (!FeedManager.isNetworkConnected()) {
            errorReporter?.onStatusChanged("no_net")
            binding.lottieView.visibility = View.GONE
            binding.lottieView.pauseAnimation()
            binding.noNetView.visibility = View.VISIBLE
            isNetworkAvailable = false
        }
        if (shouldResumePlay && MyApplication.isInitPangleSdkSuc && surfaceTexture != null) {
            videoEngine?.play()
        }
    }

    override fun onPause() {
        super.onPause()
        isResumedState = false
        binding.coverImage.visibility = View.VISIBLE
        if (MyApplication.isInitPangleSdkSuc) {
            videoEngine?.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // With the SDK flag set the engine is paused, stopped and released, otherwise only
        // released; errors are ignored, then the Surface is freed.
        if (MyApplication.isInitPangleSdkSuc) {
            try {
                videoEngine?.pause()
                videoEngine?.stop()
                videoEngine?.release()
            } catch (_: Exception) {
            }
        } else {
            try {
                videoEngine?.release()
            } catch (_: Exception) {
            }
        }
        surface?.release()
        surface = null
    }

    /**
     * param only matters when the fragment is not resumed: true prepares the source, false just
     * sets it.
     */
    fun loadSource(param: Boolean) {
        if (MyApplication.isInitPangleSdkSuc) {
            // The new Surface reaches the engine before the old one is released, so the engine
            // never holds a freed surface.
            val oldSurface = surface
            surface = Surface(surfaceTexture)
            videoEngine?.setSurface(surface)
            oldSurface?.release()
            // The cache key is the MD5 of the URL, so the same URL maps to the same cache entry
            // whatever the video id.
            val source = DirectUrlSource.Builder()
                .setVid(videoId)
                .addItem(
                    DirectUrlSource.UrlItem.Builder()
                        .setUrl(videoUrl)
                        .setCacheKey(TTVideoEngine.computeMD5(videoUrl))
                        .build()
                ).build()
            videoEngine?.setStrategySource(source)

            if (isResumedState) {
                if (!isAdded) return
                if (MyApplication.isInitPangleSdkSuc) {
                    videoEngine?.play()
                }
            } else {
                if (!isAdded) return
                if (MyApplication.isInitPangleSdkSuc && param) {
                    videoEngine?.prepare()
                }
            }
        }
    }


    fun setBottomBarVisible(visible: Boolean) {
        if (!isAdded) return
        if (visible) binding.bottomBar.visibility = View.VISIBLE else binding.bottomBar.visibility = View.GONE
    }

    fun setVideoSpeed(speed: Float) {
        if (!isAdded) return
        val params = PlaybackParams().apply { this.speed = speed }
        if (MyApplication.isInitPangleSdkSuc) {
            videoEngine?.setPlaybackParams(params)
        }
    }

    fun pausePlayer() {
        if (!isAdded) return
        if (MyApplication.isInitPangleSdkSuc) {
            videoEngine?.pause()
        }
        binding.loadingView.visibility = View.VISIBLE
    }

    fun resumePlayer() {
        // Resumes the engine with start only while resumed, attached and holding a texture.
        if (!isResumedState) return
        if (!isAdded) return
        if (isResumedState) {
            if (MyApplication.isInitPangleSdkSuc && surfaceTexture != null) {
                videoEngine?.start()
            }
            binding.loadingView.visibility = View.GONE
        }
    }

    /**
     * Stops and releases the engine when the SDK flag is set but keeps the reference; the loading
     * view is hidden either way.
     */
    fun releasePlayer() {
        if (!isAdded) return
        if (MyApplication.isInitPangleSdkSuc) {
            videoEngine?.pause()
            videoEngine?.stop()
            videoEngine?.release()
        }
        binding.loadingView.visibility = View.GONE
    }
}
