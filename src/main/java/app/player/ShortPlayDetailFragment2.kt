/*
 * Shows one episode of a short drama and handles the controls around it: playback speed,
 * resolution label, favorites, watch history and analytics. onCreate parses the drama and an
 * optional local play bean from JSON arguments; onViewCreated wires the views and calls
 * loadPlayerView. loadPlayerView builds a local VideoPlayerFragment when a play bean exists, and
 * otherwise a PSSDK detail fragment; onStart then attaches that player as a child. When
 * currentFragment is an AlonePlayListFragment, its getMaxShoeLine() and index decide whether this
 * page may play, and updatePlayState pauses whenever either check fails. Watch history (type "1")
 * and favorites (type "2") go through the activity-scoped SaveViewModel, and events go through
 * AdEventReporter.
 */
package app.player

import ads.reporting.AdEventReporter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.bean.firebaseConfig.ProductConfig
import com.example.syvanix.bean.saveConfig.JlAprBean
import com.example.syvanix.bean.subscribe.GoogleUserInfo
import com.example.syvanix.bean.video.LocalVideoBean
import com.example.syvanix.bean.video.VideoNetOneResBean
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.video.AlonePlayActivity
import com.google.gson.Gson
import com.shortbox.drama.R

import java.util.ArrayList
import java.util.Timer

import org.json.JSONObject

import app.config.AppEvaluateManager
import app.config.CloseableResource
import app.config.AppPrefs
import app.home2.FeedManager
import app.home2.LocalPlayCache
import app.billing2.ProductCatalogHelper
import ui.binding.FrameListBinding

/**
 * loadPlayerView runs inside onViewCreated and reads currentFragment, episodeIndex, startTime,
 * playBean and shortPlay there, so they take effect for the player only if they are set before the
 * view is created.
 */
class ShortPlayDetailFragment2 : Fragment() {

    /**
     * Built lazily from AlonePlayFragmentProvider with argument 0 and cast to FrameListBinding;
     * onCreateView is its first use and returns its root.
     */
    val binding by lazy { AlonePlayFragmentProvider(this, 0).invoke() as FrameListBinding }

    /**
     * One-based, matching index + 1 and the SDK playIndex.
     */
    @JvmField
    var episodeIndex = 1
    /**
     * Set by a tap in episodeAdapter, and by the SDK's "short_play_play_return" statistic, for
     * example quality 720 becomes "720P"; every drama_event sends it as "resolution".
     */
    var resolution = "720p"         //分辨率
    /**
     * onCreate sets "own" when the drama has null or empty categories, so this default stays only
     * for dramas with at least one category.
     */
    var dramaType = "pangle"         //剧源平台
    /**
     * Filled in onViewCreated from FeedManager's local video for this drama id, or "" when there
     * is none.
     */
    var primaryType = ""         //剧类型
    var secondaryType = ""         //剧内容
    /**
     * Start position passed to the next player that loadPlayerView creates (truncated to Int
     * seconds for the SDK). It is then reset to 0, so a later reload starts from the beginning.
     */
    @JvmField
    var startTime: Long = 0
    /**
     * True from onResume to onPause; updatePlayState calls unlockAfterAd only while this is true
     * and pauses otherwise.
     */
    @JvmField
    var playAllowed = false
    /**
     * Only ever cleared in this class, each time updatePlayState or its checks pause the players.
     */
    var playing = false
    /**
     * Lets onStart attach the player child only once; loadPlayerView resets it so the next onStart
     * attaches the new player.
     */
    var childAdded = false
    var autoPlayEnabled = true
    /**
     * Parsed from the "param1" JSON; stays null if the JSON fails to parse, and then
     * loadPlayerView creates no player.
     */
    var shortPlay: ShortPlay? = null
    /**
     * Parsed from "param2" only when it is non-empty; a non-null value selects the local player in
     * loadPlayerView.
     */
    var playBean: VideoNetOneResBean.EclimPlayBean? = null
    /**
     * SDK detail player; loadPlayerView creates it only when playBean is null and shortPlay is
     * not.
     */
    @JvmField
    var playFragment: ShortPlayFragment? = null
    /**
     * Local player; created only when playBean and shortPlay are both non-null, so at most one of
     * the two players is built per load.
     */
    @JvmField
    var localPlayFragment: VideoPlayerFragment? = null
    @JvmField
    var progressCount = 0
    /**
     * Stays 0 until reportBenefit runs; reportReady returns early while it is 0, and after each
     * report it marks the start of the next one's window.
     */
    var lastSaveTime: Long = 0
    /**
     * Start of a long press at 3x, read by endLongPressSpeed to get the duration.
     */
    var speedStartTime: Long = 0

    // 等待解锁
    var waitUnlock = false
    /** Episode 1 opened with the unlock dialog asked for (the list fragment's is_show_xj). */
    @JvmField
    var unlockPending = false
    /** Set when an episode starts loading: its first play is then reported once (DetailPageListener). */
    var playReportPending = false
    var resumeTime = System.currentTimeMillis()
    /**
     * Seconds, to one decimal, from detailStartTime to the first updatePlayState on the list's
     * start episode; reset to 0 when the SDK switches episode.
     */
    var playSeconds = 0F

    // 解锁回调
    var unlockCallback: PSSDK.ShortPlayBlockResultListener? = null
    /**
     * Set each time loadPlayerView builds a player; playSeconds is measured from it.
     */
    var detailStartTime = 0L
    /**
     * Last episode info from any of the SDK callbacks that receive one.
     */
    var videoPlayInfo: PSSDK.VideoPlayInfo? = null
    val speedAdapter by lazy {
        PlaySpeedAdapter(R.layout.item_speed_layout, 0)
    }

    /**
     * Its item clicks set resolution and the quality label.
     */
    val episodeAdapter by lazy {
        ResolutionAdapterItem(this)
    }

    var qxdText: TextView? = null
    var qxdKbText: TextView? = null
    var collectTextView: TextView? = null
    var longPressText: TextView? = null
    /**
     * Created once in onViewCreated, runs PlayProgressTask2 every second after a 1 s delay, and is
     * cancelled in onDestroy.
     */
    var progressCycleTimer: Timer? = null

    var qxdLayout: RelativeLayout? = null
    var episodeList: RecyclerView? = null
    var saveText: TextView? = null
    var nameText: TextView? = null
    var msgText: TextView? = null
    var msgTextTwo: TextView? = null
    @JvmField
    var kjLayout: RelativeLayout? = null
    /**
     * True when a type "2" (favorite) record exists for this drama; reloaded in onResume and
     * flipped by toggleFavorite.
     */
    var isSave = false
    var viewModel: SaveViewModel? = null
    /**
     * True only between a long press that set 3x and the matching endLongPressSpeed; it keeps a
     * plain tap's ACTION_UP from resetting the speed.
     */
    @JvmField
    var speedPressed = false
    /**
     * Reset to 0 whenever the controls are shown.
     */
    @JvmField
    var hideCount = 0

    /**
     * Set to the SDK playIndex on the first unlock callback after each load.
     */
    var seeMax = 0

    /**
     * Parent list page. startPlay, onViewCreated and loadPlayerView cast it to
     * AlonePlayListFragment, so any other Fragment type throws there; null uses the fallback
     * limits.
     */
    @JvmField
    var currentFragment: Fragment? = null
    var adLayout: FrameLayout? = null
    /**
     * Makes the ad visibility check in onResume run once per fragment instance; onDestroy clears
     * it.
     */
    var adShown = false

    companion object {
        /**
         * param1 is the ShortPlay JSON and param2 the local play bean JSON; an empty param2
         * selects the SDK player.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ShortPlayDetailFragment2().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * The first call stores JlAprBean(1, false); later calls add one to seeNum, treating null as
     * 0, so a stored 3 becomes 4. The write uses apply and is saved in the background.
     */
    fun saveUserSeeEnd() {
        var bean = AppPrefs.getUserSeeEndOneEp()
        if (bean == null) {
            bean = JlAprBean(1, false)
        } else {
            bean.seeNum = (bean.seeNum ?: 0) + 1
        }
        val editor = AppPrefs.getPrefs().edit()
        editor.putString("setUserSeeEndOneEp", AppPrefs.getGson().toJson(bean))
        editor.apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gson = Gson()
        val bundle = this.arguments
        var param1 = ""
        var param2 = ""
        if (bundle != null) {
            param1 = bundle.getString("param1") ?: ""
            param2 = bundle.getString("param2") ?: ""
            // Parse errors are swallowed, which leaves shortPlay or playBean null rather than
            // stopping the fragment.
            try {
                shortPlay = gson.fromJson(param1, ShortPlay::class.java)
            } catch (e: Exception) {

            }
            try {
                if (param2.length > 0) {
                    playBean = gson.fromJson(param2, VideoNetOneResBean.EclimPlayBean::class.java)
                }
            } catch (e: Exception) {

            }
        }
        // A null shortPlay also takes the first branch, so a failed parse gives "own".
        val dd = shortPlay
        if (dd?.categories == null) {
            dramaType = "own"
        } else if ((dd.categories?.size ?: 0) <= 0) {
            dramaType = "own"
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * Stops whichever player exists and cancels the progress timer, so PlayProgressTask2 stops
     * running after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        playFragment?.pausePlay()
        playFragment?.stopPlay()
        localPlayFragment?.pausePlayer()
        localPlayFragment?.releasePlayer()
        localPlayFragment?.onDestroy()
        progressCycleTimer?.cancel()
        progressCycleTimer = null
        adShown = false

    }

    /**
     * Saves history and favorite progress on every pause, so leaving the page records the episode
     * last shown. The playback speed is set again before pausing, which clears any 3x long-press
     * speed.
     */
    override fun onPause() {
        super.onPause()
        playAllowed = false
        playFragment?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
        localPlayFragment?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
        playFragment?.pausePlay()
        playFragment?.onPause()
        localPlayFragment?.pausePlayer()
        currentFragment?.let {
            if (it is AlonePlayListFragment) {
                // A history record is written only for episodes within the list's getMaxShoeLine()
                // limit.
                viewModel?.let { dd ->
                    if (it.getMaxShoeLine() >= episodeIndex) {
                        // 解锁
                        val sortPlay = dd.recordDao.getDataByIdAndType("1", shortPlay?.id)
                        if (sortPlay == null) {
                            val aaa = SaveShortPlay(shortPlay, "1", episodeIndex)
                            aaa.seeIndexList = episodeIndex.toString()
                            dd.addRecord(aaa)
                        } else {
                            // 更新
                            dd.recordDao.deleteData(sortPlay)
                            // The record is deleted and added again with a new saveTime and
                            // episode. seeIndexList gains the episode only if it is not already
                            // present; for example "1,3" plus episode 5 becomes "1,3,5", while
                            // episode 3 leaves it as it is.
                            sortPlay.saveTime = System.currentTimeMillis()
                            sortPlay.seeIndex = episodeIndex
                            val listStr = sortPlay.seeIndexList
                            if (listStr != null) {
                                if (!listStr.split(",").contains(episodeIndex.toString())) {
                                    sortPlay.seeIndexList = sortPlay.seeIndexList + "," + episodeIndex
                                }
                            } else {
                                sortPlay.seeIndexList = episodeIndex.toString()
                            }
                            dd.addRecord(sortPlay)
                        }

                    }
                    // 收藏
                    val savePlay = dd.recordDao.getDataByIdAndType("2", shortPlay?.id)
                    if (savePlay != null) {
                        if (savePlay.seeIndex != episodeIndex){
                            // 更新
                            dd.recordDao.deleteData(savePlay)
                            savePlay.seeIndex = episodeIndex
                            dd.addRecord(savePlay)
                        }
                    }
                }
            }
        }
        // Shows the controls again, so the page comes back with them visible.
        setControlsVisible(true)
    }


    /**
     * Counts each resume in AlonePlayActivity's shared counters and widens its epMin/epMax range
     * to include this episode.
     */
    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
        playAllowed = true
        AlonePlayActivity.playCount = AlonePlayActivity.playCount + 1
        AlonePlayActivity.totalPlay += 1
        if (episodeIndex > AlonePlayActivity.epMax) {
            AlonePlayActivity.epMax = episodeIndex
        }
        if (episodeIndex < AlonePlayActivity.epMin) {
            AlonePlayActivity.epMin = episodeIndex
        }
        val fragment = currentFragment
        // Runs once per instance, when there is no list parent or this episode is within the
        // list's limit. With tabCountLimit 3, episode 4 (4 % 3 = 1) hides adLayout, while episode
        // 6 leaves it as it is.
        if (fragment == null || fragment !is AlonePlayListFragment || fragment.getMaxShoeLine() >= episodeIndex) {
            if (MainActivity.isShowYs) {
                if (!adShown) {
                    adShown = true
                    if (episodeIndex % MainActivity.tabCountLimit != 0) {
                        adLayout?.visibility = View.GONE
                    }
                }
            }
        }
        // The speed may have been changed on another page through AlonePlayActivity.playbackSpeed.
        // The label and players are updated only when the label text does not contain that speed;
        // for example, 1.5 is shown as "1.5x".
        if (binding.textOne.text.toString()
                .contains(AlonePlayActivity.playbackSpeed.toString())
        ) {

        } else {
            speedAdapter.notifyDataSetChanged()
            if (AlonePlayActivity.playbackSpeed == 1f) {
                binding.textOne.text = resources.getString(R.string.speed)
            } else {
                binding.textOne.text = AlonePlayActivity.playbackSpeed.toString() +"x"
            }
            playFragment?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
            localPlayFragment?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
        }
        // 收藏状态
        viewModel?.let {
            isSave = it.recordDao.getDataByIdAndType("2", shortPlay?.id) != null
            currentFragment?.let { cur ->
                if (cur is AlonePlayListFragment) {
                    // Only an allowed episode on the page the list is showing is unlocked and
                    // resumed; other pages stay paused.
                    if (cur.getMaxShoeLine() >= episodeIndex) {
                        // Resumes only the page the parent is currently showing. index is
                        // one lower than the one-based episodeIndex, so epIndex 4 matches episode
                        // 5.
                        if (cur.index + 1 == episodeIndex) {
                            unlockCallback?.onShortPlayUnlocked()
                            playFragment?.startPlay()
                            localPlayFragment?.resumePlayer()
                        }
                    }
                }
            }
            // Builds a label such as "<di with 5> | <ji with total>(over text)". Each %s in the
            // resource strings is replaced with the episode and the total, and the suffix depends
            // on progressState == 1.
            val playText = if (shortPlay?.progressState == 1) {
                resources.getString(R.string.over)
            } else {
                resources.getString(R.string.over_no)
            }
            msgTextTwo?.text =  "${
                resources.getString(R.string.di).replace("%s", episodeIndex.toString(), false)
            } | ${resources.getString(R.string.ji).replace("%s", shortPlay?.total.toString(), false)}($playText)"
            updateFavoriteIcon()
        }


    }

    /**
     * Decides after each player event whether this page may keep playing. The pause checks run
     * after the unlock call, so a later check can pause right after unlockAfterAd. Playback stops
     * when the fragment is paused, the episode is past getMaxShoeLine(), it is not the page the
     * list is showing, the list's dialog is open, or waitUnlock is set. With no list parent it
     * does nothing.
     */
    fun updatePlayState() {
        if (!isAdded) return
        if (currentFragment != null) {
            if (currentFragment is AlonePlayListFragment) {
                val cur = (currentFragment as AlonePlayListFragment)
                if (playAllowed) {
                    cur.unlockAfterAd()
                } else {
                    playing = false
                    playFragment?.pausePlay()
                    localPlayFragment?.pausePlayer()
                }
                // Measured only once, and only on the list's start episode. For example, 12,345 ms
                // gives 12,345 / 100 = 123, then 12.3 s.
                if (playSeconds == 0f) {
                    if (cur.startIndex == episodeIndex) {
                        val nowLookTime = System.currentTimeMillis()
                        playSeconds = ((nowLookTime - detailStartTime) / 100).toFloat() / 10
                    }
                }
                if (cur.getMaxShoeLine() < episodeIndex) {
                    playing = false
                    playFragment?.pausePlay()
                    localPlayFragment?.pausePlayer()
                }
                if (cur.index + 1 == episodeIndex) {

                } else {
                    playing = false
                    playFragment?.pausePlay()
                    localPlayFragment?.pausePlayer()
                }
                if (AlonePlayListFragment.dialogShown) {
                    playing = false
                    playFragment?.pausePlay()
                    localPlayFragment?.pausePlayer()
                }
                if (cur.getMaxShoeLine() < episodeIndex || waitUnlock || !playAllowed) {
                    playFragment?.pausePlay()
                    playing = false
                    localPlayFragment?.pausePlayer()
                }
            }
        }
    }

    /**
     * currentFragment must be null or an AlonePlayListFragment, because any other Fragment type
     * throws on this cast. With no list parent, getMaxShoeLine() falls back to 6 and index to 1,
     * so playback only starts here when episodeIndex is exactly 2.
     */
    fun startPlay() {
        // Without a list parent the fallbacks are limit 6 and index 1, so only episode 2 passes
        // both checks.
        if (!isAdded) return
        val listFragment = currentFragment as AlonePlayListFragment?
        if ((listFragment?.getMaxShoeLine() ?: 6) >= episodeIndex) {
            if ((listFragment?.index ?: 1) + 1 == episodeIndex) {
                // Clears the wait set by onShortPlayBlock before asking the SDK to unlock and
                // play.
                waitUnlock = false
                unlockCallback?.onShortPlayUnlocked()
                playFragment?.startPlay()
                localPlayFragment?.resumePlayer()
            }
        }

    }

    /**
     * Pauses both players without releasing them; toggleFavorite uses it while the rating prompt
     * is shown.
     */
    fun stopPlay() {
        if (!isAdded) return
        playFragment?.pausePlay()
        localPlayFragment?.pausePlayer()
    }

    fun updateFavoriteIcon() {
        if (isSave) {
            saveText?.setBackgroundResource(R.mipmap.log_save)
        } else {
            saveText?.setBackgroundResource(R.mipmap.log_save_no)
        }
    }

    /**
     * Adding a favorite may open the rating prompt from appEvaluateManager, which pauses playback.
     * The closeable set in onViewCreated calls startPlay when that prompt is closed. Removing a
     * favorite deletes the type "2" record only if one exists.
     */
    fun toggleFavorite() {
        isSave = !isSave
        if (isSave) {
            if (appEvaluateManager.showEvaluateIfEligible(context, shortPlay?.id)) {
                stopPlay()
            }
            trackAction("favorites_done")
            viewModel?.addRecord(SaveShortPlay(shortPlay, "2", episodeIndex))
        } else {
            trackAction("favorites_close")
            val data = viewModel?.recordDao?.getDataByIdAndType("2", shortPlay?.id)
            if (data != null) {
                viewModel?.recordDao?.deleteData(data)
            }
        }
        updateFavoriteIcon()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Scoped to the activity, so the same SaveViewModel is shared by every fragment in
            // that activity. It must be set before loadPlayerView, or its history write is skipped
            // by the null checks.
            viewModel = ViewModelProvider(
                it.viewModelStore,
                it.defaultViewModelProviderFactory,
                it.defaultViewModelCreationExtras
            )[SaveViewModel::class.java]
        }
        qxdText = view.findViewById(R.id.qxd)
        qxdLayout = view.findViewById(R.id.qxd_layout)
        episodeList = view.findViewById(R.id.rc)
        qxdKbText = view.findViewById(R.id.qxd_kb)
        kjLayout = view.findViewById(R.id.kj_layout)
        adLayout = view.findViewById(R.id.gg_layout)
        longPressText = view.findViewById(R.id.long_tv)
        // Any exception while building the player is swallowed, which leaves the page without a
        // player.
        try {
            loadPlayerView()
        } catch (e: Exception) {

        }
        // 长按速度
        longPressText?.setOnLongClickListener {
            speedPressed = true
            speedStartTime = System.currentTimeMillis()
            (currentFragment as? AlonePlayListFragment)?.feedViewPager?.isUserInputEnabled = false
            binding.layoutEight.visibility = View.VISIBLE
            playFragment?.setVideoSpeed(3.0f)
            localPlayFragment?.setVideoSpeed(3.0f)
            true
        }
        // Returns false so the long-click and click listeners still fire. endLongPressSpeed
        // ignores ACTION_UP and ACTION_CANCEL unless a long press started.
        longPressText?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                endLongPressSpeed()
            }
            false
        }
        // 点击时，显示/隐藏控件
        longPressText?.setOnClickListener {
            // Each tap switches the controls: they are shown if kjLayout is hidden, and hidden
            // otherwise.
            setControlsVisible(kjLayout?.visibility == View.GONE)
        }
        binding.layoutTwo.setOnClickListener {
            binding.recyclerList.visibility = View.GONE
            qxdLayout?.visibility = View.GONE
        }
        // This view is shown only while the controls are hidden, and a long press on it gives the
        // same 3x speed as longPressText.
        collectTextView = view.findViewById(R.id.cx_tv)
        collectTextView?.setOnLongClickListener {
            speedPressed = true
            speedStartTime = System.currentTimeMillis()
            (currentFragment as? AlonePlayListFragment)?.feedViewPager?.isUserInputEnabled = false
            binding.layoutEight.visibility = View.VISIBLE
            playFragment?.setVideoSpeed(3.0f)
            localPlayFragment?.setVideoSpeed(3.0f)
            true
        }
        collectTextView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                endLongPressSpeed()
            }
            false
        }
        // Id 0 is looked up when shortPlay is null; a missing local video leaves both types empty.
        val localVideo: LocalVideoBean? = FeedManager.findVideoByDramaId(shortPlay?.id ?: 0L)
        primaryType = localVideo?.primary_type ?: ""
        val localVideoTwo: LocalVideoBean? = FeedManager.findVideoByDramaId(shortPlay?.id ?: 0L)
        secondaryType = localVideoTwo?.secondary_type ?: ""
        nameText = view.findViewById(R.id.name)
        msgText = view.findViewById(R.id.msg)
        msgTextTwo = view.findViewById(R.id.msg2)
        saveText = view.findViewById(R.id.save_tv)
        val saveName = view.findViewById<TextView>(R.id.save_name)
        view.findViewById<TextView>(R.id.title).text = shortPlay?.title
        view.findViewById<LinearLayout>(R.id.back_layout).setOnClickListener {
            activity?.finish()
        }
        nameText?.text = shortPlay?.title
        msgText?.text = shortPlay?.desc
        // Runs when the rating prompt closes and resumes play if this page is still allowed to
        // play.
        appEvaluateManager.closeable = CloseableResource {
            startPlay()
        }
        // While the drama is not saved, a tap only sends the event and keeps the prompt; once
        // saved, it hides the prompt.
        binding.layoutFour.setOnClickListener {
            if (!isAdded) return@setOnClickListener
            if (!isSave) {
                trackAction("collect_prompt_start")
                return@setOnClickListener
            }
            trackAction("collect_prompt_close")
            binding.layoutFour.visibility = View.GONE
        }

        // 收藏
        view.findViewById<LinearLayout>(R.id.save).setOnClickListener {
            toggleFavorite()
        }
        binding.layoutFive.setOnClickListener(PlayerClickListener(this, 11))
        view.findViewById<LinearLayout>(R.id.xj).setOnClickListener {
            trackAction("enlarge_done")
            PlayerClickListener(this, 3).onClick(it)
        }
        view.findViewById<ConstraintLayout>(R.id.xj_2).setOnClickListener {
            trackAction("noad_done")
            PlayerClickListener(this, 4).onClick(it)
        }
        qxdText?.setOnClickListener {
            trackAction("quality_done")
            qxdLayout?.visibility = View.VISIBLE
            binding.recyclerList.visibility = View.GONE
            binding.textOne.visibility = View.GONE
        }
        // Read only when the timer is created, and the timer is created once, so PlayProgressTask2
        // keeps this first list parent even if currentFragment changes later.
        val listFragment = currentFragment as AlonePlayListFragment?
        if (progressCycleTimer == null) {
            progressCycleTimer = Timer()
            val taskOne = PlayProgressTask2(this, listFragment)
            progressCycleTimer?.scheduleAtFixedRate(taskOne, 1000, 1000)
        }
        // Shows the pressed background on down or move and the normal one on up; returning false
        // lets the view still handle the touch.
        qxdKbText?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                qxdKbText?.setBackgroundResource(R.mipmap.qxd_kb_select)

            }
            if (event.action == MotionEvent.ACTION_UP) {
                qxdKbText?.setBackgroundResource(R.mipmap.qxd_kb_no)

            }
            return@setOnTouchListener false
        }
        episodeList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        episodeList?.adapter = episodeAdapter

        // A choice only changes the resolution field and the label, then closes the panel.
        episodeAdapter.onEpisodeClick = { item ->
            resolution = item.toString()
            qxdText?.text = resolution
            qxdLayout?.visibility = View.GONE
        }
        // Four columns, so the six speeds below fill two rows of four and two.
        binding.recyclerList.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)

        binding.recyclerList.adapter = speedAdapter
        // The choice is stored in AlonePlayActivity.playbackSpeed, which onResume and onPause on
        // other pages apply as well; 1x shows the speed resource string instead of "1x".
        speedAdapter.onSpeedClick = { num ->
            binding.recyclerList.visibility = View.GONE
            binding.textOne.visibility = View.VISIBLE
            AlonePlayActivity.playbackSpeed = num
            speedAdapter.notifyDataSetChanged()
            playFragment?.setVideoSpeed(num)
            localPlayFragment?.setVideoSpeed(num)
            binding.textOne.text = if (num == 1f) {
                resources.getString(R.string.speed)
            } else {
                "${num}x"
            }
        }
        val speeds = ArrayList<Float>()
        speeds.add(0.75f)
        speeds.add(1f)
        speeds.add(1.5f)
        speeds.add(2f)
        speeds.add(2.5f)
        speeds.add(3f)
        speedAdapter.setData(speeds)
        binding.textOne.setOnClickListener {
            trackAction("speed_done")
            binding.textOne.visibility = View.GONE
            binding.recyclerList.visibility = View.VISIBLE
        }
        binding.textTwo.setOnClickListener {
            trackAction("quality_done")
            binding.textTwo.visibility = View.GONE
            qxdLayout?.visibility = View.VISIBLE
        }
        val showEntrance: (Boolean) -> Unit = { show ->
            binding.layoutOne.visibility = if (show) View.VISIBLE else View.GONE
        }
        val config: ProductConfig? = ProductCatalogHelper.productConfig
        // The entrance shows only when the config flag is true, slot_sal is not true, and
        // ste_val_babo is empty (null counts as empty).
        if (config?.is_entrance_visible == true) {
            val info: GoogleUserInfo? = AppPrefs.getUserInfo()
            val subscribeValue = info?.ste_val_babo ?: ""
            if (info?.slot_sal != true && subscribeValue.isEmpty()) {
                showEntrance(true)
            } else {
                showEntrance(false)
            }
        } else {
            showEntrance(false)
        }
        binding.layoutOne.setOnClickListener {
            trackAction("unlock_prompt_done")
            qxdLayout?.visibility = View.GONE
        }

    }
    /**
     * Every drama_event carries the same drama fields. For "ep_done", reportReady runs when
     * episodeIndex is at least the total (a null total counts as 0 here). Before sending,
     * ep_progress is added as episodeIndex / total; for example 12 / 60 = 0.2, a total of 0 gives
     * 0, and a null total counts as 1.
     */
    fun trackAction(action: String){
        val fromString = AlonePlayActivity.fromSource
        if (action == "ep_done") {
            val total = shortPlay?.total ?: 1
            val ratio = if(total>0){
                episodeIndex.toFloat()/total
            } else {
                0f
            }
            if (episodeIndex>=(shortPlay?.total ?: 0)){
                reportReady()
            }
        }
        val eventData = arrayOf(
            Pair("action", action),
            Pair("drama_id", "${shortPlay?.id}"),
            Pair("episode", "$episodeIndex"),
            Pair("from", fromString),
            Pair("drama_time", playSeconds),
            Pair("resolution", resolution),
            Pair("primary_type", primaryType),
            Pair("secondary_type", secondaryType),
            Pair("drama_type", dramaType),
            Pair("drama_language", shortPlay?.language ?: ""),
            Pair("drama_limit", LocalPlayCache.getLimitLabel(shortPlay?.id))
        )
        if (action == "ep_done") {
            val total = shortPlay?.total ?: 1
            val ratio = if(total>0){
                episodeIndex.toFloat()/total
            } else {
                0f
            }
            AdEventReporter.trackEvent("drama_event", *eventData, Pair("ep_progress", ratio))
        } else {
            AdEventReporter.trackEvent("drama_event", *eventData)
        }
    }


    /**
     * Does nothing until reportBenefit has set lastSaveTime. It takes progress and position from
     * the local player when there is one; otherwise progressRatio comes from
     * onVideoProgressChanged. A ratio of exactly 0.99 is sent as 1.0, and "list" and "woke" send
     * the start and end of the window.
     */
    fun reportReady() {
        if (lastSaveTime == 0L) {
            return
        }
        localPlayFragment?.let {
            progressRatio = it.progressRatio
            cachedIndex = it.position
        }
        val params = mapOf(
            Pair("ready", "${shortPlay?.id?:0}"),
            Pair("angela", episodeIndex),
            Pair("extremum", if(progressRatio==0.99){1.0}else{progressRatio}),
            Pair("blake", cachedIndex),
            Pair("list", lastSaveTime),
            Pair("woke", System.currentTimeMillis())
        )
        val payload = AdEventReporter.postEvent("ether") { params }
        AdEventReporter.reportEvent(payload)
        // Moving lastSaveTime forward makes the next report's window start here.
        lastSaveTime = System.currentTimeMillis()
    }
    /**
     * Sets lastSaveTime before sending, which makes later reportReady calls possible; the SDK
     * unlock callback calls it once per load.
     */
    fun reportBenefit() {
        lastSaveTime = System.currentTimeMillis()
        val params = mapOf(
            Pair("benefice", "${shortPlay?.id?:0}"),
            Pair("tracery", episodeIndex),
            Pair("fiddle", System.currentTimeMillis())
        )
        val payload = AdEventReporter.buildBaseParams { params }
        AdEventReporter.reportEvent(payload)
    }

    fun endLongPressSpeed() {
        // Touch listeners call this on every ACTION_UP and ACTION_CANCEL, so the speedPressed
        // check limits it to ending a real long press.
        if (!isAdded || !speedPressed) return
        speedPressed = false
        val fragment = currentFragment
        if (fragment is AlonePlayListFragment) {
            fragment.feedViewPager.isUserInputEnabled = true
        }
        binding.layoutEight.visibility = View.GONE
        playFragment?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
        localPlayFragment?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
        // Duration in seconds to one decimal: 2,460 ms gives 24, then 2.4.
        val speedTime = ((System.currentTimeMillis() - speedStartTime) / 100).toFloat() / 10
        AdEventReporter.trackEvent(
            "drama_event",
            Pair("action", "long_press_speed_end"),
            Pair("drama_id", "${shortPlay?.id}"),
            Pair("episode", "$episodeIndex"),
            Pair("from", AlonePlayActivity.fromSource),
            Pair("drama_time", playSeconds),
            Pair("resolution", resolution),
            Pair("primary_type", primaryType),
            Pair("secondary_type", secondaryType),
            Pair("drama_type", dramaType),
            Pair("drama_language", shortPlay?.language ?: ""),
            Pair("speed_time", speedTime),
            Pair("drama_limit", LocalPlayCache.getLimitLabel(shortPlay?.id))
        )
    }

    /**
     * Position from the local player, copied in reportReady and sent as "blake".
     */
    var cachedIndex = 0
    /**
     * Played fraction in 0..1, set by SDK progress or copied from the local player in reportReady.
     */
    var progressRatio = 0.0
    override fun onStart() {
        super.onStart()
        // An earlier local player tagged "locaPlayFragment" is removed in its own commit before
        // the new player is added. The SDK player gets the tag "frag". If no player exists, an
        // empty commit still sets childAdded.
        if (!childAdded) {
            var ft = childFragmentManager.beginTransaction()
            val oldFragment = childFragmentManager.findFragmentByTag("locaPlayFragment")
            if (oldFragment != null) {
                ft.remove(oldFragment)
                ft.commit()
            }
            ft = childFragmentManager.beginTransaction()
            val detailFragment = playFragment
            if (detailFragment != null) {
                ft.add(R.id.content_layout, detailFragment, "frag")
            } else {
                localPlayFragment?.let {
                    ft.add(R.id.content_layout, it, "locaPlayFragment")
                }
            }
            ft.commit()
            childAdded = true
        }
    }

    /**
     * Showing the controls hides collectTextView and the local bottom bar; hiding them does the
     * opposite.
     */
    fun setControlsVisible(visible: Boolean) {
        if (visible) {
            hideCount = 0
            collectTextView?.visibility = View.GONE
            kjLayout?.visibility = View.VISIBLE
            localPlayFragment?.setBottomBarVisible(true)
        } else {
            collectTextView?.visibility = View.VISIBLE
            kjLayout?.visibility = View.GONE
            localPlayFragment?.setBottomBarVisible(false)
            // AlonePlayActivity.showSave is shared, so the save prompt is scheduled at most once
            // while it stays set. That happens only after lastPlayCount reaches countThree and
            // only for an unsaved drama. The prompt appears 5000 ms later unless the fragment is
            // detached by then.
            if (AlonePlayActivity.showSave) {
            } else {
                if (AlonePlayActivity.lastPlayCount >= MainActivity.countThree) {

                    if (!isSave) {
                        AlonePlayActivity.showSave = true
                        trackAction("collect_prompt_show")
                        binding.layoutFour.postDelayed({
                            if (!isAdded) {
                                return@postDelayed
                            }
                            binding.layoutFour.visibility = View.VISIBLE
                        }, 5000)
                    }
                }
            }

        }
    }

    /**
     * Resets childAdded so the next onStart adds the newly created player. Without a list parent,
     * getMaxShoeLine() falls back to 6, so episodes 1 to 6 get a history record.
     */
    fun loadPlayerView() {
        childAdded = false
        // Writes the history record even before the episode plays: a new one when none exists,
        // otherwise the record is replaced with a new saveTime and episode.
        val listFragment = currentFragment as AlonePlayListFragment?
        if ((listFragment?.getMaxShoeLine() ?: 6) >= episodeIndex) {
            // 添加记录
            val sortPlay = viewModel?.recordDao?.getDataByIdAndType("1", shortPlay?.id)
            if (sortPlay == null) { // 新添加
                val aaa = SaveShortPlay(shortPlay, "1", episodeIndex)
                viewModel?.addRecord(aaa)
            } else {
                // 更新
                viewModel?.recordDao?.deleteData(sortPlay)
                sortPlay.saveTime = System.currentTimeMillis()
                sortPlay.seeIndex = episodeIndex
                viewModel?.addRecord(sortPlay)
            }
        }
        if (MainActivity.speed_open) {
            binding.textOne.visibility = View.VISIBLE
        } else {
            binding.textOne.visibility = View.GONE
        }

        // Local path: the label is fixed at "1080p" and the cover comes from FeedManager with the
        // drama's own image as fallback.
        if (playBean != null) {
            detailStartTime = System.currentTimeMillis()
            qxdText?.text = "1080p"
            shortPlay?.let { dd ->
                val coverUrl = FeedManager.getPosterOrDefault(dd.id, shortPlay?.coverImage)
                detailReady = false
                localPlayFragment = VideoPlayerFragment.newInstance(
                    playBean?.getPlayId() ?: "",
                    playBean?.getPlayPath() ?: "",
                    coverUrl,
                    startTime
                ).apply {
                    // Once the local player starts, the page decides whether it may keep playing.
                    errorReporter = object : PlayerCallback2 {
                        override fun onComplete() = updatePlayState()
                        override fun onPrepared() = updatePlayState()
                        override fun onBuffering() {}
                        override fun onPause() {}
                        override fun onStatusChanged(status: String) {}
                    }
                }
                // Reset only when shortPlay exists, since a player was built only then.
                startTime = 0
            }
        } else {

            // 3、2：隐藏的默认文字
            val config = PSSDK.DetailPageConfig.Builder()
            config.hideLeftTopCloseAndTitle(true, null)
                .displayTextVisibility(3, false)
                .displayTextVisibility(2, false)
                .playSingleItem(true)
                .startPlayAtTimeSeconds(startTime.toInt())
                .displayBottomExtraView(false)
                .progressBarMarginToBottom(25)
                .startPlayIndex(episodeIndex)

            // Reset even when shortPlay is null and no player is built.
            startTime = 0
            shortPlay?.let { dd ->

                detailStartTime = System.currentTimeMillis()
                // detailReady lets only the first unlock callback after this load report;
                // playReportPending marks the first play as not yet reported.
                detailReady = false
                playReportPending = true
                playFragment = PSSDK.createDetailFragment(
                    dd, config.build(), object : PSSDK.ShortPlayDetailCallBack {
                        // Every unlock updates videoPlayInfo, but only the first one after a load
                        // sets seeMax and episodeIndex from playIndex and sends the benefit
                        // report.
                        override fun onShortPlayUnlocked(videoSeriesInfo: PSSDK.VideoPlayInfo) {
                            if (!isAdded){
                                return
                            }
                            videoPlayInfo = videoSeriesInfo

                            if (detailReady) {
                                return
                            }
                            detailReady = true
                            seeMax = videoSeriesInfo.playIndex
                            episodeIndex = videoSeriesInfo.playIndex
                            reportBenefit()
                        }

                        // Pauses through updatePlayState and hides the ad and quality panels.
                        // waitUnlock is set after that call, so it takes effect from the next
                        // updatePlayState or startPlay. listFragment is the parent read in
                        // loadPlayerView.
                        override fun onShortPlayBlock(videoSeriesInfo: PSSDK.VideoPlayInfo) {
                            if (!isAdded) return
                            videoPlayInfo = videoSeriesInfo
                            updatePlayState()
                            adLayout?.visibility = View.GONE
                            qxdLayout?.visibility = View.GONE
                            if ((listFragment?.getMaxShoeLine() ?: 6) < episodeIndex) {
                                waitUnlock = true
                            }
                        }

                        override fun onVideoProgressChanged(
                            curVideoSeriesInfo: PSSDK.VideoPlayInfo,
                            curPositionSec: Int,
                            totalDurationSec: Int
                        ) {
                            if (!isAdded) return
                            // A zero duration keeps the previous ratio; 30 of 60 seconds gives
                            // 0.5.
                            if (totalDurationSec > 0) {
                                progressRatio = curPositionSec.toDouble() / totalDurationSec
                            }
                        }

                        // Moving to another episode restarts the playSeconds measurement and
                        // re-checks whether the new episode may play.
                        override fun onVideoEpisodeChanged(videoSeriesInfo: PSSDK.VideoPlayInfo) {
                            if (!isAdded) return
                            videoPlayInfo = videoSeriesInfo
                            adLayout?.visibility = View.GONE
                            playSeconds = 0f
                            episodeIndex = videoSeriesInfo.playIndex
                            updatePlayState()
                        }

                        // Sends "ep_done", which also triggers reportReady on or after the last
                        // episode, then re-checks play state.
                        override fun onVideoFinish(videoSeriesInfo: PSSDK.VideoPlayInfo, finishedCount: Int, totalDurationSec: Int) {
                            if (!isAdded) return
                            videoPlayInfo = videoSeriesInfo
                            trackAction("ep_done")
                            updatePlayState()
                        }

                        override fun onPageComplete() {
                            if (!isAdded) return
                            updatePlayState()
                        }

                        override fun onPageScrolled(position: Int) {
                            if (!isAdded) return
                            updatePlayState()
                        }

                        override fun onStatisticsReported(event: String, data: JSONObject?) {
                            // A missing "quality" key gives "0P".
                            if (event == "short_play_play_return") {
                                resolution = data?.optInt("quality", 0).toString() + "P"
                            }
                        }
                    })
            }
        }
    }

    @JvmField
    var detailReady = false
    /**
     * Built lazily from AlonePlayFragmentProvider with argument 1; onViewCreated sets its
     * closeable to startPlay.
     */
    val appEvaluateManager by lazy { AlonePlayFragmentProvider(this, 1).invoke() as AppEvaluateManager }

}
