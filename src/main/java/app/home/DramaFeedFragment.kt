/*
 * Shows one drama page in a feed. When shortPlayEnabled is true it hosts either a cached local
 * video player or the PSSDK detail player as a child fragment; otherwise it fills the ad container
 * with a native ad layout. onViewCreated picks the mode, and initPlayer builds the chosen player
 * fragment, wires the buttons and starts a one-second Timer. onStart then attaches that fragment
 * once, guarded by childFragmentsAdded. onResume plays or pauses by MainActivity.currentTab,
 * refreshes the save icon and episode line, and reports a show event; onPause pauses and resets
 * speed, and onDestroy cancels the timer and releases both players.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.config.AppEvaluateManager
import app.config.AppPrefs
import app.config.FeedRecommendProvider
import app.config.GlobalState
import app.home2.FeedManager
import app.home2.LocalPlayCache
import app.player.VideoPlayerFragment
import app.player.WebViewTouchListener
import app.task2.ViewTracker
import ads.reporting.AdEventReporter
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.utils.AdmobFullYsUtils
import com.google.gson.Gson
import com.shortbox.drama.R
import com.example.syvanix.databinding.AdmobFullYsLayoutBinding
import com.example.syvanix.databinding.FragmentVideoPlayBinding
import java.util.Timer

/**
 * Create it through newInstance so that shortPlay and the mode flags are set before onViewCreated
 * reads them. With shortPlay left null, dramaId falls back to 0 and neither shortPlay?.let block
 * builds a player fragment.
 */
class DramaFeedFragment : Fragment() {
    /**
     * Inflated on first access, so onCreateView and every later binding use share one view tree
     * for this instance.
     */
    val binding by lazy {
        FragmentVideoPlayBinding.inflate(layoutInflater)
    }

    @JvmField var shortPlay: ShortPlay? = null
    /**
     * initPlayer overwrites this from the feed bean's feed_episode_start, defaulting to 1, so the
     * value passed to newInstance only lasts until the view is built.
     */
    @JvmField var startEpisode = 1
    @JvmField var detailFragment: ShortPlayFragment? = null
    /**
     * initPlayer sets this to false and onStart sets it to true after committing, so the player
     * fragment is attached once per built view.
     */
    var childFragmentsAdded = false
    /**
     * True from onResume in play mode until onPause.
     */
    var isResumedPlaying = false
    var trackingEnabled = true
    var titleView: TextView? = null
    var messageView: TextView? = null
    var episodeInfoView: TextView? = null
    @JvmField var saveIconView: TextView? = null
    var longPressView: TextView? = null

    /** The activity's HomeViewModel. */
    @JvmField
    val viewModelLazy: Lazy<Any> = lazy(PlayPageProvider(this, 1))

    /**
     * Recomputed on each resume from whether the save DAO holds a type "2" row for this drama; it
     * selects the save icon.
     */
    @JvmField var isSaved = false
    var dramaType = "pangle"
    /**
     * resetSpeed does nothing unless this is true, and it clears the flag itself.
     */
    @JvmField var speedResetPending = false
    var retryCount = 0
    @JvmField var allowAlonePlay = false
    var shortPlayEnabled = true

    /**
     * Built in initPlayer only when LocalPlayCache has an entry for the drama; otherwise that call
     * builds detailFragment instead.
     */
    @JvmField var localPlayFragment: VideoPlayerFragment? = null

    /**
     * Shown in place of the play layout when shortPlayEnabled is false; onResume fills it with the
     * native ad.
     */
    var adContainer: FrameLayout? = null

    /**
     * Keeps onResume from inflating a new native ad on every resume; onDestroy resets it.
     */
    var nativeAdShown = false

    /**
     * Switched to "feed_recommend" in initPlayer when the drama is in the recommend list, and
     * reported as foryou_type.
     */
    @JvmField var feedType = "complex_recommend"
    var isVisibleToUser = false
    var ready = false

    /** The rating prompt shown after a drama is saved. */
    @JvmField
    val playerViewModelLazy: Lazy<Any> = lazy(PlayPageProvider(this, 2))

    /**
     * Created once in initPlayer and cancelled in onDestroy; the null check there stops a rebuilt
     * view from scheduling a second timer.
     */
    var progressTimer: Timer? = null
    val gson = Gson()
    var resumeTimeMillis = System.currentTimeMillis()

    companion object {
        // Sets the fields on a fresh instance; the defaults give episode 1, type "pangle" and play
        // mode.
        fun newInstance(
            shortPlay: ShortPlay,
            startEpisode: Int = 1,
            dramaType: String = "pangle",
            shortPlayEnabled: Boolean = true
        ): DramaFeedFragment {
            return DramaFeedFragment().apply {
                this.shortPlay = shortPlay
                this.startEpisode = startEpisode
                this.dramaType = dramaType
                this.shortPlayEnabled = shortPlayEnabled
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the lazily inflated binding root and ignores the given inflater and container.
        return binding.root
    }

    /**
     * In play mode the play layout shows and initPlayer builds the player; otherwise only the ad
     * container shows, and no player or timer is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adContainer = view.findViewById(R.id.gg_layout)
        val playLayout = view.findViewById<RelativeLayout>(R.id.paly_content)!!
        if (shortPlayEnabled) {
            playLayout.visibility = View.VISIBLE
            adContainer?.visibility = View.GONE
            initPlayer(view)
        } else {
            playLayout.visibility = View.GONE
            adContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Chooses local or online playback, then binds texts and click handlers and starts the timer.
     * The chosen fragment is only created here; onStart attaches it.
     */
    private fun initPlayer(view: View) {
        childFragmentsAdded = false
        val dramaId = shortPlay?.id ?: 0L
        val videoBean = FeedManager.findVideoByDramaId(dramaId)
        // With no feed bean this gives 1. A bean with feed_episode_start 5 makes the online player
        // begin at 5 through startPlayIndex.
        startEpisode = videoBean?.feed_episode_start ?: 1
        val recommendIds = FeedRecommendProvider.getFeedRecommendList()
        // Recommend ids are strings, so the Long id is compared through toString; for example, id
        // 123 matches "123".
        if (shortPlay != null && recommendIds.contains(shortPlay?.id.toString())) {
            feedType = "feed_recommend"
        }
        // A LocalPlayCache entry selects the local VideoPlayerFragment path; without one the PSSDK
        // detail fragment is used.
        val localVideoBean = LocalPlayCache.getBean(shortPlay?.id)
        if (localVideoBean != null) {
            // 本地视频播放
            longPressView?.visibility = View.GONE

            shortPlay?.let { play ->
                val dramaId = play.id
                val coverUrl = FeedManager.getPosterOrDefault(dramaId, play.coverImage)
                val playId = localVideoBean.playId
                val playPath = localVideoBean.playPath
                val episode = 0L
                // The local player takes its cover from FeedManager.getPosterOrDefault with the
                // drama's coverImage as fallback, and a DramaPlayListener as errorReporter.
                localPlayFragment = VideoPlayerFragment.newInstance(
                    playId, playPath, coverUrl, episode
                ).apply {
                    isCoverHidden = true
                    errorReporter = DramaPlayListener(this@DramaFeedFragment, play)
                }
            }
        } else {
            // 在线视频播放
            longPressView?.visibility = View.VISIBLE

            // Hides the top-left close and title and two display texts, plays a single item, sets
            // the progress bar bottom margin to 5, hides the bottom extra view and starts at
            // startEpisode.
            val detailPageConfig =
                PSSDK.DetailPageConfig.Builder()
                    .hideLeftTopCloseAndTitle(true, null)
                    .displayTextVisibility(3, false)
                    .displayTextVisibility(2, false)
                    .playSingleItem(true).progressBarMarginToBottom(5)
                    .displayBottomExtraView(false).startPlayIndex(startEpisode)

            shortPlay?.let { play ->
                detailFragment = PSSDK.createDetailFragment(
                    play,
                    detailPageConfig.build(),
                    DetailPageListener(this, play)
                )
            }
        }

        titleView = view.findViewById(R.id.name)
        messageView = view.findViewById(R.id.msg)
        episodeInfoView = view.findViewById(R.id.msg2)
        saveIconView = view.findViewById(R.id.save_tv)
        val saveNameView = view.findViewById<TextView>(R.id.save_name)
        titleView?.text = shortPlay?.title

        longPressView = view.findViewById(R.id.long_tv)
        // With the watch-full-drama flag, feedStartMode 1 shows toPlay2 and any other mode shows
        // toPlay, and xj2 is hidden. Without the flag both play buttons hide and xj2 shows.
        if (MainActivity.watch_full_drama_botton) {
            if (MainActivity.feedStartMode == 1) {
                binding.toPlay.visibility = View.GONE
                binding.toPlay2.visibility = View.VISIBLE
            } else {
                binding.toPlay.visibility = View.VISIBLE
                binding.toPlay2.visibility = View.GONE
            }
            binding.xj2.visibility = View.GONE

        } else {
            binding.toPlay.visibility = View.GONE
            binding.toPlay2.visibility = View.GONE
            binding.xj2.visibility = View.VISIBLE
        }
        binding.toPlay.setOnClickListener(ShortPlayClickListener(this, 0))
        binding.toPlay2.setOnClickListener(ShortPlayClickListener(this, 1))
        // The long-press view gets long-click, touch and click handlers together; its click
        // handler uses the same ShortPlayClickListener code as contentLayout.
        longPressView?.setOnLongClickListener(SpeedLongClickListener(this, 0))
        longPressView?.setOnTouchListener(WebViewTouchListener(this, 1))
        longPressView?.setOnClickListener(ShortPlayClickListener(this, 2))
        messageView?.text = shortPlay?.desc

        (playerViewModelLazy.value as AppEvaluateManager).closeable = ViewTracker(this)
        // One EpisodeClickTask instance serves both the xj and xj_2 rows.
        val callback = EpisodeClickTask(this, 0)
        view.findViewById<LinearLayout>(R.id.save)!!
            .setOnClickListener(ShortPlayClickListener(this, 3))
        binding.share.setOnClickListener(ShortPlayClickListener(this, 4))
        view.findViewById<LinearLayout>(R.id.xj)!!.setOnClickListener(callback)
        view.findViewById<LinearLayout>(R.id.xj_2)!!.setOnClickListener(callback)

        binding.contentLayout.setOnClickListener(ShortPlayClickListener(this, 2))

        // ViewabilityTask first runs after 1000 ms and then every 1000 ms on the Timer's
        // background thread.
        if (progressTimer == null) {
            progressTimer = Timer()
            progressTimer?.scheduleAtFixedRate(ViewabilityTask(this@DramaFeedFragment, 1), 1000, 1000)
        }
    }

    /**
     * Attaches the player under content_layout, preferring detailFragment when it exists. The tags
     * "frag" and "locaPlayFragment2" let a later start find and remove it.
     */
    override fun onStart() {
        super.onStart()
        if (shortPlayEnabled && !childFragmentsAdded) {
            // Drop player fragments left over from an earlier attach before adding the current one
            val transaction = childFragmentManager.beginTransaction()
            val localFragmentToRemove = childFragmentManager.findFragmentByTag("locaPlayFragment2")
            val detailFragmentToRemove = childFragmentManager.findFragmentByTag("frag")
            localFragmentToRemove?.let {
                transaction.remove(it)
                transaction.commit()
            }
            detailFragmentToRemove?.let {
                transaction.remove(it)
                transaction.commit()
            }
            // The add uses a second transaction. If neither fragment exists it commits empty, and
            // childFragmentsAdded still becomes true.
            val transaction2 = childFragmentManager.beginTransaction()
            if (detailFragment != null) {
                transaction2.add(R.id.content_layout, detailFragment!!, "frag")
            } else {
                localPlayFragment?.let {
                    transaction2.add(R.id.content_layout, it, "locaPlayFragment2")
                }
            }
            transaction2.commit()
            childFragmentsAdded = true
        }
    }

    /**
     * Serialises shortPlay with Gson and passes it, the index and the isshow flag to
     * AlonePlayActivity. In ad mode it does nothing.
     */
    fun openAlonePlay(index: Int, text: Boolean) {
        if (shortPlayEnabled) {
            val json = gson.toJson(shortPlay, ShortPlay::class.java)
            val intent = Intent(context, AlonePlayActivity::class.java)
            intent.putExtra("json", json)
            intent.putExtra("index", index)
            intent.putExtra("isshow", text)
            startActivity(intent)
        }
    }

    /**
     * Re-enables ViewPager swiping in the parent, hides the speed message, clears the pending flag
     * and sets both players back to 1.0.
     */
    fun resetSpeed() {
        if (isAdded && speedResetPending) {
            // The cast requires the parent to be a ShortPlayFeedFragment or absent; any other parent
            // type throws ClassCastException.
            val mainFragment = parentFragment as ShortPlayFeedFragment?

            if (mainFragment != null && mainFragment.isAdded) {
                mainFragment.viewPager?.isUserInputEnabled = true
            }
            binding.speedMsgLayout.visibility = View.GONE
            speedResetPending = false
            detailFragment?.setVideoSpeed(1.0f)
            localPlayFragment?.setVideoSpeed(1.0f)
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
        GlobalState.subtitle = "discover"
        if (shortPlayEnabled) {
            GlobalState.subtitle = "discover"
            isResumedPlaying = true
            AppPrefs.addSeeVideoId(shortPlay?.id ?: 0L)
            // The save lookup and the resource strings need an attached fragment, so they are
            // skipped when isAdded is false.
            if (isAdded) {
                isSaved =
                    (viewModelLazy.value as HomeViewModel).saveDao.getDataByIdAndType("2", shortPlay?.id) != null
                // Playback continues only when MainActivity.currentTab is 1; on any other tab the
                // page resumes paused.
                if (MainActivity.currentTab == 1) {
                    detailFragment?.startPlay()
                    localPlayFragment?.resumePlayer()
                } else {
                    detailFragment?.pausePlay()
                    localPlayFragment?.pausePlayer()
                }
                // Example: with startEpisode 3, total 40 and progressState 1, the line is the di
                // string with 3, then " | ", then the ji string with 40, then the over string in
                // parentheses.
                val yes = if (shortPlay?.progressState == 1)
                    resources.getString(R.string.over) else resources.getString(R.string.over_no)
                episodeInfoView?.text =
                    resources.getString(R.string.di).replace("%s", startEpisode.toString()) +
                            " | " + resources.getString(R.string.ji)
                        .replace("%s", shortPlay?.total.toString()) + "(" + yes + ")"

                if (isSaved) {
                    saveIconView?.setBackgroundResource(R.mipmap.log_save)
                } else {
                    saveIconView?.setBackgroundResource(R.mipmap.log_save_no)
                }
            }
            // The show event is sent on every resume in play mode, not only the first.
            trackShowEvent("show")
        } else {
            // In ad mode the native ad is inflated and added once, replacing any views already in
            // the container.
            GlobalState.subtitle = "full_native_show"
            if (!nativeAdShown) {
                nativeAdShown = true
                val adBinding =
                    AdmobFullYsLayoutBinding.inflate(LayoutInflater.from(requireActivity()))
                AdmobFullYsUtils().showNativeAdView(adBinding)
                adContainer?.removeAllViews()
                adContainer?.addView(adBinding.root)
            }
        }
    }

    /**
     * Sends a "home" event carrying the type as for_you, the drama id, both feed categories (empty
     * without a bean), dramaType, startEpisode and feedType.
     */
    fun trackShowEvent(type: String) {
        val params = arrayOf(
            Pair("for_you", type),
            Pair("drama_id", shortPlay?.id.toString()),
            Pair("primary_type", FeedManager.findVideoByDramaId(shortPlay?.id ?: 0L)?.primary_type ?: ""),
            Pair("secondary_type", FeedManager.findVideoByDramaId(shortPlay?.id ?: 0L)?.secondary_type ?: ""),
            Pair("drama_type", dramaType),
            Pair("feed_episode_start", startEpisode),
            Pair("foryou_type", feedType)
        )
        AdEventReporter.trackEvent("home", *params)
    }

    /**
     * Speed is reset to 1.0 before pausing, so a held speed-up does not carry into the next
     * resume.
     */
    override fun onPause() {
        super.onPause()
        isResumedPlaying = false
        detailFragment?.setVideoSpeed(1.0f)
        localPlayFragment?.setVideoSpeed(1.0f)
        detailFragment?.pausePlay()
        localPlayFragment?.pausePlayer()
    }

    /**
     * Cancelling the timer stops further ViewabilityTask runs. Each child player still added is
     * then stopped and destroyed, and both references are dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressTimer?.cancel()
        progressTimer = null
        nativeAdShown = false
        if (detailFragment?.isAdded == true) {
            detailFragment?.stopPlay()
            detailFragment?.onDestroy()
        }
        detailFragment = null
        if (localPlayFragment?.isAdded == true) {
            localPlayFragment?.pausePlayer()
            localPlayFragment?.releasePlayer()
            localPlayFragment?.onDestroy()
        }
        localPlayFragment = null
    }

}
