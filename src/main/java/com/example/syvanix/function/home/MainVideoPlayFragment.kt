/*
 * Shows one short drama as a page of the home feed. It plays the drama in a local player fragment
 * when VideoLocalPTUtils has a bean for its id, and in a PSSDK detail fragment otherwise; when
 * isPlayView is false it shows an ad-style layout instead. setData must run before the view is
 * created, because onViewCreated calls setMainPlayView, whose initView builds the child player,
 * and onStart then adds that child to content_layout. Playback follows isShow, which onResume sets
 * and onPause clears, and MainActivity.currentTab: player callbacks pause whenever the tab is not
 * 1 or the page is hidden. A one-second timer counts visible seconds to send a watch event and
 * reveal the full-drama button, while taps, long presses and buttons toggle play, speed up
 * playback, save the drama or open AlonePlayActivity at an episode.
 */
package com.example.syvanix.function.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.example.syvanix.R
import com.example.syvanix.bean.OtherUtils
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.bean.video.VideoNetAllResBean
import com.example.syvanix.databinding.AdmobFullYsLayoutBinding
import com.example.syvanix.databinding.FragmentVideoPlayBinding
import com.example.syvanix.function.video.AlonePlayActivity
import com.example.syvanix.function.video.AlonePlayActivity.Companion.fromSource
import com.example.syvanix.function.video.LocalVideoPlayFragment
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.AppraiseUtils
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.example.syvanix.utils.videoPlay.VideoLocalPTUtils
import com.example.syvanix.view.MyOneClickLis
import com.google.gson.Gson
import java.util.Timer
import java.util.TimerTask

/**
 * The parent is looked up as MainVideoPlayListFragment to show its guide layout and to lock or
 * unlock its paging during a speed-up.
 */
class MainVideoPlayFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance() =
            MainVideoPlayFragment().apply {
                // The arguments bundle stays empty, because the drama arrives through setData and
                // is held only in param1.
                arguments = Bundle()
            }
    }

    /**
     * Inflated lazily from requireContext(), so the first access must come after attach.
     * onCreateView returns this root, and every later use of mybinding reaches the same views.
     */
    val mybinding by lazy {
        FragmentVideoPlayBinding.inflate(LayoutInflater.from(requireContext()))
    }
    /**
     * Set by setData. While it is null, initView builds no player, and events carry "null" as the
     * drama id.
     */
    var param1: ShortPlay? = null
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * True from setPlayOnResame until onPause. Player callbacks pause playback and the timer stops
     * counting while it is false.
     */
    var isShow = false
    var locaPlayFragment: LocalVideoPlayFragment? = null
    var praFragment: Fragment? = null
    var name: TextView? = null
    var msg2: TextView? = null
    var msg: TextView? = null
    var gg_Layout: FrameLayout? = null
    var save_tv: TextView? = null
    var save_name: TextView? = null
    var long_tv: TextView? = null
    /**
     * Mirrors whether homeViewModel holds a type "2" bean for this drama. setPlayOnResame
     * refreshes it, the save button toggles it, and setSaveView draws it.
     */
    var isSave = false
    /**
     * True only while a long press has speed-up active. refshSpeed clears it on ACTION_UP or
     * ACTION_CANCEL.
     */
    var isLongClick = false
    /**
     * Starts as "pangle". setData changes it to "own" when the drama has no categories. Every
     * event sends it.
     */
    var drama_type = "pangle"
    /**
     * The episode shown in the feed. initView takes it from feed_episode_start of the local bean,
     * or 1 when there is none.
     */
    var showIndex = 1
    var timer: Timer? = null
    /**
     * Counts the timer's seconds while the page is visible on tab 1. Any tick on another tab
     * resets it to 0.
     */
    var showTimes = 0
    /**
     * Only ever set to true, so foryou_watch is sent at most once per fragment instance.
     */
    var isSend = false
    /**
     * Stops showGGView from inflating the ad layout twice. onDestroy clears it.
     */
    var isShowGG = false
    /**
     * Chooses between the player layout and the ad layout. onViewCreated, onStart, onResume and
     * playIndex read it.
     */
    var isPlayView = true
    /**
     * Becomes "feed_recommend" when initView finds the id in the config. It picks the fromSource
     * labels and is sent with events.
     */
    var foryou_type = "complex_recommend"
    /**
     * Makes the full-drama button check in the timer run only once.
     */
    var isSendBtn = false
    val appraiseUtils by lazy {
        AppraiseUtils(requireActivity())
    }
    /**
     * initView builds this only when there is no local bean; otherwise it builds locaPlayFragment
     * instead.
     */
    var frag: ShortPlayFragment? = null
    var gson = Gson()
    /**
     * Stops onStart from adding the child player again. initView resets it to false, so a
     * recreated view adds its new child once.
     */
    var isAdd =false
    /**
     * This fragment's own record of whether playback is running. A tap on long_tv pauses or plays
     * based on it.
     */
    var ispLaying =false
    /**
     * The first-play time event is sent once per instance, because nothing sets this back to true.
     */
    var isSendStartPlayTime = true
    /**
     * onResume resets it. The time to first play is measured from here.
     */
    var staetTIme = System.currentTimeMillis()

    /**
     * Picks the player for param1 and sets showIndex and foryou_type. It must run before onStart
     * adds the child player.
     */
    fun initView() {
        isAdd = false
        // An id of 0L is used when param1 is null.
        val beanByIds = VideoDataUtils.getLocalVideoBeanById(param1?.id ?: 0L)
        showIndex = beanByIds?.feed_episode_start ?: 1

        val videoConfig = VideoDataUtils.videoConfig
        val startWith = videoConfig?.feed_recommend?:""
        // This is a substring test on the id's digits against the config string. For example,
        // feed_recommend "123,456" with id 456 gives "feed_recommend", and an empty or missing
        // config never matches.
        if (param1 != null && startWith.contains(param1!!.id.toString())){
            foryou_type = "feed_recommend"
        }

        //资源
        val beanById = VideoLocalPTUtils.getBeanById(param1?.id)
        if (beanById != null) {
            long_tv?.visibility = View.GONE
            initLocaPlayFragment(beanById)
        } else {
            long_tv?.visibility = View.VISIBLE
            //api
            val uc = PSSDK.DetailPageConfig.Builder().apply {
                hideLeftTopCloseAndTitle(true, null)
                displayTextVisibility(3, false)
                displayTextVisibility(2, false)
                playSingleItem(true)
                progressBarMarginToBottom(5)
                displayBottomExtraView(false)
                startPlayIndex(showIndex)
            }.build()
            param1?.let {
                // The callbacks below keep ispLaying in step with the SDK player. They pause it
                // whenever the home tab is not 1 or the page is not shown, so playback that starts
                // off screen stops at once.
                frag = PSSDK.createDetailFragment(
                    it, uc,
                    object : PSSDK.ShortPlayDetailPageListener {
                        override fun isNeedBlock(shortPlay: ShortPlay?, index: Int): Boolean {
                            return false
                        }

                        override fun onEnterImmersiveMode() {
                        }

                        override fun onExitImmersiveMode() {
                        }

                        override fun onItemSelected(
                            position: Int,
                            itemType: PSSDK.ShortPlayDetailPageListener.ItemType?,
                            index: Int
                        ) {
                        }

                        override fun onObtainPlayerControlViews(): List<View?>? {
                            return ArrayList()
                        }

                        // Logs the SDK's message and code. Here feed_episode_start is fixed at 1
                        // and foryou_type is empty, unlike in sendPoint.
                        override fun onPlayFailed(errorInfo: PSSDK.ErrorInfo?): Boolean {
                            long_tv?.visibility = View.GONE
                            ispLaying = false
                            AnalysisShorft.sendPointShort("drama_event",
                                "play_err_feed" to errorInfo?.msg.toString(),
                                "play_err_code" to errorInfo?.code.toString(),
                                "drama_id" to param1?.id.toString(),
                                "episode" to showIndex.toString(),
                                "primary_type" to (VideoDataUtils.getLocalVideoBeanById(
                                    param1?.id ?: 0L
                                )?.primary_type ?: ""),
                                "secondary_type" to (VideoDataUtils.getLocalVideoBeanById(
                                    param1?.id ?: 0L
                                )?.secondary_type ?: ""),
                                "drama_type" to drama_type,
                                "feed_episode_start" to 1,
                                "foryou_type" to "",
                            )
                            return false
                        }

                        override fun onProgressChange(
                            shortPlay: ShortPlay?,
                            index: Int,
                            current: Int,
                            duration: Int
                        ) {
                        }


                        // When an episode plays, this shows the parent's guide if the page is
                        // visible and pauses if it is off screen. It also sends the time to first
                        // play once.
                        override fun onShortPlayPlayed(shortPlay: ShortPlay, index: Int) {
                            if (isShow && isAdded && parentFragment is MainVideoPlayListFragment) {
                                (parentFragment as? MainVideoPlayListFragment)?.showYdLayout()
                            }
                            if (MainActivity.currentTab != 1 || isShow == false) {
                                ispLaying = false
                                frag?.pausePlay()
                            }
                            if (isSendStartPlayTime){
                                isSendStartPlayTime = false
                                val currentTimeMillis = System.currentTimeMillis()
                                // Integer division trims to tenths. For example, 2345 ms gives
                                // 2345/100 = 23, and 23/10 gives 2.3 seconds.
                                val showTime = ((currentTimeMillis - staetTIme)/100).toFloat()/10
                                AnalysisShorft.sendPointShort("home",
                                    "pangle_show_time" to showTime,
                                    "drama_id" to (param1?.id?:""))
                            }
                        }


                        override fun showAdIfNeed(
                            shortPlay: ShortPlay,
                            index: Int,
                            resultListener: PSSDK.ShortPlayBlockResultListener
                        ) {

                        }

                        override fun onVideoInfoFetched(
                            shortPlay: ShortPlay,
                            index: Int,
                            videoPlayInfo: PSSDK.VideoPlayInfo
                        ) {
                            // Pauses as soon as the video info arrives if the page is already
                            // hidden or on another tab.
                            if (MainActivity.currentTab != 1 || isShow == false){
                                ispLaying= false
                                frag?.pausePlay()
                            }
                        }

                        override fun onVideoPlayCompleted(shortPlay: ShortPlay, index: Int) {
                            // Playback moves to the next episode only while index is below
                            // total. With total 10, index 9 opens 10 and index 10 does nothing.
                            if (it.total > index) {
                                sendPoint("foryou_autoplay_done")
                                // fromSource is a companion field of AlonePlayActivity, and the
                                // "_auto" label marks an automatic move to the next episode.
                                fromSource = if(foryou_type == "feed_recommend")"feed_recommend_auto" else "complex_discover_auto"
                                // The next episode opens in AlonePlayActivity, not inside the
                                // feed.
                                playIndex(index + 1, false)
                            }
                        }

                        override fun onVideoPlayStateChanged(
                            shortPlay: ShortPlay?,
                            index: Int,
                            state: Int
                        ) {
                            long_tv?.visibility = View.VISIBLE
                            // Only state 1 counts as playing; every other state counts as not
                            // playing.
                            ispLaying = if (state == 1) true else false
                            if (MainActivity.currentTab != 1 || isShow == false) {
                                ispLaying = false
                                frag?.pausePlay()
                            }

                        }
                    },
                )
            }
        }
    }

    /**
     * Builds the local player from the bean's playId, playPath and a cover from
     * VideoDataUtils.getNewCover. If param1 is null, it creates nothing.
     */
    fun initLocaPlayFragment(it: VideoNetAllResBean.LsummPlayBean) {
        param1?.let { lsa ->
            val newCover1 = VideoDataUtils.getNewCover(param1?.id, param1?.coverImage)
            locaPlayFragment = LocalVideoPlayFragment.newInstance(
                it.playId,
                it.playPath, newCover1
            )
            locaPlayFragment?.setSeekBarBtm0(true)
            locaPlayFragment?.setPlayListener(object : LocalVideoPlayFragment.PlayListener {
                override fun onPause() {
                    ispLaying = false
                }

                override fun playIng() {
                    // This is the same once-only timing as the SDK path, sent under own_show_time.
                    if (isSendStartPlayTime){
                        isSendStartPlayTime = false
                        val currentTimeMillis = System.currentTimeMillis()
                        val showTime = ((currentTimeMillis - staetTIme)/100).toFloat()/10
                        AnalysisShorft.sendPointShort("home",
                            "own_show_time" to showTime,
                            "drama_id" to (param1?.id?:""))
                    }
                    ispLaying = true
                    if (MainActivity.currentTab != 1 || isShow == false) {
                        ispLaying = false
                        locaPlayFragment?.videoToPause()
                    }

                }

                // The comparison uses showIndex, which stays at the feed's start episode. With
                // total 10 and showIndex 1, the end of playback opens episode 2 in
                // AlonePlayActivity.
                override fun playOver() {
                    if (lsa.total > showIndex) {
                        sendPoint("foryou_autoplay_done")
                        fromSource = if(foryou_type == "feed_recommend")"feed_recommend_auto" else "complex_discover_auto"
                        playIndex(showIndex + 1, false)
                    }
                }

                // Shows the parent's guide layout once the local player is ready, but only while
                // this page is shown and attached.
                override fun playPreparend() {
                    if (isShow && isAdded && parentFragment is MainVideoPlayListFragment) {
                        (parentFragment as? MainVideoPlayListFragment)?.showYdLayout()
                    }
                }

                override fun playErr(msg: String) {
                    ispLaying =false

                    // Local playback errors are always reported with code "1".
                    AnalysisShorft.sendPointShort("drama_event",
                        "play_err_feed" to msg,
                        "play_err_code" to "1",
                        "drama_id" to param1?.id.toString(),
                        "episode" to showIndex.toString(),
                        "primary_type" to (VideoDataUtils.getLocalVideoBeanById(
                            param1?.id ?: 0L
                        )?.primary_type ?:""),
                        "secondary_type" to (VideoDataUtils.getLocalVideoBeanById(
                            param1?.id ?: 0L
                        )?.secondary_type ?:""),
                        "drama_type" to drama_type)
                }

            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mybinding.root
    }

    /**
     * Any child left under the tags "locaPlayFragment2" or "frag", such as one restored by the
     * fragment manager, is removed before the current player is added. isAdd keeps later starts
     * from adding it again.
     */
    override fun onStart() {
        super.onStart()
        if (isPlayView && isAdd == false){
            val beginTransaction = childFragmentManager.beginTransaction()

            val findFragmentByTag = childFragmentManager.findFragmentByTag("locaPlayFragment2")
            val findFragmentByTag2 = childFragmentManager.findFragmentByTag("frag")

            if (findFragmentByTag != null){
                beginTransaction.remove(findFragmentByTag)
                beginTransaction.commit()
            }
            if (findFragmentByTag2 != null){
                beginTransaction.remove(findFragmentByTag2)
                beginTransaction.commit()
            }

            // A new transaction adds frag if it exists, and otherwise the local player. If neither
            // exists, the commit adds nothing.
            val bTr3 = childFragmentManager.beginTransaction()
            if (frag != null) {
                bTr3.add(R.id.content_layout, frag!!,"frag")
            } else if (locaPlayFragment != null) {
                bTr3.add(R.id.content_layout, locaPlayFragment!!,"locaPlayFragment2")
            }
            bTr3.commit()

            isAdd = true
        }
    }
    /**
     * isPlayView shows either paly_content with the player controls or gg_layout for the ad
     * layout, never both.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gg_Layout =view.findViewById(R.id.gg_layout)
        if (isPlayView){
            view.findViewById<RelativeLayout>(R.id.paly_content).visibility = View.VISIBLE
            gg_Layout?.visibility =View.GONE
            setMainPlayView(view)
        }else{
            view.findViewById<RelativeLayout>(R.id.paly_content).visibility = View.GONE
            gg_Layout?.visibility =View.VISIBLE
        }
    }

    /**
     * param1 goes to AlonePlayActivity as Gson JSON under "json", with the episode under "index"
     * and the dialog flag under "isshow". Nothing opens when isPlayView is false.
     */
    fun playIndex(posi: Int, isShowDialog: Boolean) {
        if (isPlayView){
            val json: String = gson.toJson(param1, ShortPlay::class.java)
            val intent = Intent(context, AlonePlayActivity::class.java)
            intent.putExtra("json", json)
            intent.putExtra("index", posi)
            intent.putExtra("isshow", isShowDialog)
            startActivity(intent)
        }

    }

    /**
     * Players are stopped, released and destroyed only while attached. Both references are then
     * dropped, so a later initView builds fresh ones.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopGnTimer()
        isShowGG = false
        if (frag != null && frag!!.isAdded) {
            frag!!.stopPlay()
            frag!!.onDestroy()
        }
        frag = null

        if (locaPlayFragment != null && locaPlayFragment!!.isAdded) {
            locaPlayFragment!!.videoToPause()
            locaPlayFragment!!.videoToRelease()
            locaPlayFragment!!.onDestroy()
        }
        locaPlayFragment = null
    }

    /**
     * Resets the speed to 1.0 and pauses. The cleared isShow then keeps the callbacks from
     * resuming and stops the timer counting.
     */
    override fun onPause() {
        super.onPause()
        isShow = false
        frag?.setVideoSpeed(1.0f)
        locaPlayFragment?.setVideoSpeed(1.0f)
        frag?.pausePlay()
        locaPlayFragment?.videoToPause()
    }

    override fun onResume() {
        super.onResume()
        // The start time resets on every resume, but the first-play event itself is sent only once
        // per instance.
        staetTIme = System.currentTimeMillis()
        CacheData.end_event = "discover"
        if (isPlayView){
            CacheData.end_event = "discover"
            setPlayOnResame()
            sendPoint("show")
        }else{
            CacheData.end_event = "full_native_show"
            showGGView()
        }
    }

    /**
     * Ends a speed-up by re-enabling parent paging, hiding the speed message and restoring speed
     * 1.0. It does nothing unless attached and a long press is active, so repeated UP or CANCEL
     * events are harmless.
     */
    fun refshSpeed() {
        if (isAdded && isLongClick) {
            if (parentFragment != null) {
                (parentFragment as MainVideoPlayListFragment?)?.setVpScro(true)
            }
            mybinding.speedMsgLayout.visibility = View.GONE
            isLongClick = false
            frag?.setVideoSpeed(1.0f)
            locaPlayFragment?.setVideoSpeed(1.0f)
        }
    }

    /**
     * Sends a "home" event with the key under for_you. The local bean is looked up twice, once for
     * each type field.
     */
    fun sendPoint(key: String) {
        AnalysisShorft.sendPointShort("home",
            "for_you" to key,
            "drama_id" to param1?.id.toString(),
            "primary_type" to (VideoDataUtils.getLocalVideoBeanById(param1?.id ?: 0L)?.primary_type ?:""),
            "secondary_type" to (VideoDataUtils.getLocalVideoBeanById(param1?.id ?: 0L)?.secondary_type ?:""),
            "drama_type" to drama_type,
            "feed_episode_start" to showIndex,
            "foryou_type"  to foryou_type
            )
    }

    fun setData(data: ShortPlay) {
        this.param1 = data
        // Null or empty categories set "own". Otherwise the field keeps its current value, which
        // is "pangle" unless changed earlier.
        if (this.param1?.categories != null && this.param1?.categories?.size?:0 > 0) {

        } else {
            drama_type = "own"
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setMainPlayView(view: View) {
        // initView runs before long_tv and the other views are found and the listeners are set.
        initView()
        name = view.findViewById<TextView>(R.id.name)
        msg = view.findViewById<TextView>(R.id.msg)
        msg2 = view.findViewById<TextView>(R.id.msg2)
        save_tv = view.findViewById<TextView>(R.id.save_tv)
        save_name = view.findViewById<TextView>(R.id.save_name)

        name?.setText(param1?.title)
        long_tv = view.findViewById(R.id.long_tv)

        // With the button flag on, feedStartMode 1 shows toPlay2, any other mode shows toPlay, and
        // xj2 is hidden. With the flag off, both are hidden and xj2 is shown.
        var full_ui = MainActivity.feedStartMode
        if (MainActivity.watch_full_drama_botton == true) {
            if (full_ui == 1) {
                mybinding.toPlay.visibility = View.GONE
                mybinding.toPlay2.visibility = View.VISIBLE
            } else {
                mybinding.toPlay.visibility = View.VISIBLE
                mybinding.toPlay2.visibility = View.GONE
            }
            mybinding.xj2.visibility = View.GONE
        } else {
            mybinding.toPlay.visibility = View.GONE
            mybinding.toPlay2.visibility = View.GONE
            mybinding.xj2.visibility = View.VISIBLE
        }
        mybinding.toPlay.setOnClickListener {
            playIndex(showIndex, false)
            sendPoint("watch_full_drama_click")
        }
        mybinding.toPlay2.setOnClickListener {
            playIndex(showIndex, false)
            sendPoint("watch_full_drama_click")
        }

        long_tv?.setOnLongClickListener(View.OnLongClickListener {
            // When speed is switched off, the long press is still consumed, so no click follows
            // it.
            if (MainActivity.speed_open == false) {
                return@OnLongClickListener true
            }
            if (isAdded && parentFragment as? MainVideoPlayListFragment != null) {
                (parentFragment as? MainVideoPlayListFragment)?.setVpScro(false)
            }
            ispLaying = true
            frag?.startPlay()
            locaPlayFragment?.videoToPlay()
            isLongClick = true
            mybinding.speedMsgLayout.visibility = View.VISIBLE
            if (context != null) {
                // For example, a ratioFactor of 2.0 shows "2.0x" followed by the speed_ts2 string.
                mybinding.speedMsg.text =
                    "${MainActivity.ratioFactor.toString()}x${resources.getString(R.string.speed_ts2)}"
            }
            MySpUtils.setGuideShow()
            frag?.setVideoSpeed(MainActivity.ratioFactor)
            locaPlayFragment?.setVideoSpeed(MainActivity.ratioFactor)
            return@OnLongClickListener true
        })
        // Returning false lets the long-click and click listeners still receive the events. Only
        // ACTION_UP and ACTION_CANCEL end the speed-up.
        long_tv?.setOnTouchListener(View.OnTouchListener { v, motionEvent ->
            if (isLongClick && motionEvent != null) {
                var att: Int = motionEvent.action
                if (att == MotionEvent.ACTION_UP || att == MotionEvent.ACTION_CANCEL) {
                    refshSpeed()
                }
            }
            return@OnTouchListener false
        })
        // A tap plays or pauses whichever player exists, based on ispLaying.
        long_tv?.setOnClickListener(View.OnClickListener {
            if (ispLaying) {
                ispLaying = false
                frag?.pausePlay()
                locaPlayFragment?.videoToPause()
            } else {
                ispLaying = true
                frag?.startPlay()
                locaPlayFragment?.videoToPlay()
            }
        })
        msg?.setText(param1?.desc)
        appraiseUtils.setResListener(object : AppraiseUtils.ApprResListener {
            override fun resSuc() {

            }

            // When the appraisal prompt closes, playback resumes, but only while the fragment is
            // attached.
            override fun close() {
                if (isAdded) {
                    if (frag != null && frag!!.isAdded) {
                        frag!!.startPlay()
                    }
                    locaPlayFragment?.videoToPlay()
                }

            }

        })
        view.findViewById<LinearLayout>(R.id.save).setOnClickListener {
            // Saving may show the appraisal prompt, and playback pauses when showAprMain returns
            // true. The drama is saved as type "2" with showIndex. Unsaving deletes it by "2" and
            // the id.
            isSave = !isSave
            if (isSave) {
                if (appraiseUtils.showAprMain(context, param1?.id)) {
                    stopPlay()
                }
                sendPoint("click_favorite")
                homeViewModel.addPlayBean(SaveShortPlay(param1, "2", showIndex))
            } else {
                sendPoint("close_favorite")
                homeViewModel.deleteBean("2", param1?.id)
            }
            setSaveView()
        }
        view.findViewById<LinearLayout>(R.id.xj).setOnClickListener(object : MyOneClickLis() {
            override fun onSingleClick(v: View?) {
                if (param1 != null) {
                    sendPoint("click_ep")
                    fromSource = if(foryou_type == "feed_recommend")"feed_recommend_click" else "complex_discover_click"
                    // Opens the full drama at the feed episode with the dialog flag set.
                    playIndex(showIndex, true)
                }
            }
        })

        view.findViewById<LinearLayout>(R.id.xj_2).setOnClickListener(object : MyOneClickLis() {
            override fun onSingleClick(v: View?) {
                if (param1 != null) {
                    sendPoint("click_ep")
                    fromSource = if(foryou_type == "feed_recommend")"feed_recommend_click" else "complex_discover_click"
                    // Always opens the full drama from episode 1.
                    playIndex(1, true)
                }
            }
        })

        mybinding.share.setOnClickListener {
            sendPoint("share_click")
            OtherUtils.shareUrl(context, param1?.title?:"")
        }
        startGnTime()
    }

    /**
     * Marks the page visible and records the id as seen. While attached, it refreshes the save
     * state, plays or pauses by tab, and writes the episode line.
     */
    fun setPlayOnResame() {
        isShow = true
        MySpUtils.setSeeVideoIdList(param1?.id ?: 0L)
        if (isAdded) {
            var beanIsExtis = homeViewModel.getOldBean("2", param1?.id)
            if (beanIsExtis != null) {
                isSave = true
            } else {
                isSave = false
            }
            if (MainActivity.currentTab == 1) {
                frag?.startPlay()
                locaPlayFragment?.videoToPlay()
            } else {
                frag?.pausePlay()
                locaPlayFragment?.videoToPause()
            }

            //剧集
            var prs = if (param1?.progressState == 1) {
                resources.getString(R.string.over)
            } else {
                resources.getString(R.string.over_no)
            }

            // Each %s in the di and ji strings is replaced. For example, showIndex 3 and total 20
            // give the di text with 3, then " | ", then the ji text with 20, followed by over or
            // over_no in parentheses.
            msg2?.setText("${
                resources.getString(R.string.di).replace("%s", showIndex.toString())
            } | ${
                resources.getString(R.string.ji).replace("%s", "${param1?.total.toString()}")
            }(${
                prs
            })")
            setSaveView()

        }
    }

    fun setSaveView() {
        if (isSave) {
            save_tv?.setBackgroundResource(R.mipmap.log_save)
        } else {
            save_tv?.setBackgroundResource(R.mipmap.log_save_no)
        }
    }

    /**
     * The timer thread calls this, so the view change is posted to run on the UI thread. It
     * applies only when feedStartMode is 0.
     */
    fun showFullPlayViewCheck() {
        if (MainActivity.watch_full_drama_botton) {
            if (MainActivity.feedStartMode == 0) {
                mybinding.toPlay.post {
                    mybinding.playBg1.visibility = View.GONE
                    mybinding.playBg2.visibility = View.VISIBLE
                    sendPoint("watch_full_drama_botton")
                }
            }
        }
    }

    fun showGGView() {
        // The ad layout is inflated once into gg_layout after clearing the layout's old views.
        if (isShowGG) {
            return
        }
        isShowGG = true
        val binding = AdmobFullYsLayoutBinding.inflate(LayoutInflater.from(requireActivity()))
        gg_Layout?.apply {
            removeAllViews()
            addView(binding.root)
        }
    }

    fun startGnTime() {
        // Creates at most one timer. The task runs on the timer's thread, not the UI thread.
        if (timer == null) {
            timer = Timer()
            val gntime = object : TimerTask() {
                override fun run() {
                    if (MainActivity.currentTab == 1) {
                        if (isShow) {
                            showTimes += 1
                            locaPlayFragment?.setSeekBarNum()
                        }
                        // For example, the tenth counted second sends foryou_watch. A reset to 0
                        // lets the count climb again, but isSend blocks a second send.
                        if (showTimes == 10 && isSend == false) {
                            isSend = true
                            sendPoint("foryou_watch")
                        }

                        if (isSendBtn == false) {
                            // This needs an exact match. With watch_full_drama_time 5, the fifth
                            // visible second runs the check.
                            if (showTimes == MainActivity.watch_full_drama_time) {
                                showFullPlayViewCheck()
                                isSendBtn = true
                            }
                        }
                    } else {
                        showTimes = 0
                    }
                }
            }
            // The first run comes after 1000 ms, then one every 1000 ms at a fixed rate, so
            // delayed ticks are caught up.
            timer?.scheduleAtFixedRate(gntime, 1000, 1000);
        }
    }


    fun startPlay(){
        frag?.startPlay()
        locaPlayFragment?.videoToPlay()
    }
    fun stopGnTimer() {
        // Clearing the reference lets startGnTime create a new timer later.
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    fun stopPlay(){
        frag?.pausePlay()
        locaPlayFragment?.videoToPause()
    }
}
