/*
 * Plays one episode of a short drama inside a pager page and records analytics about how it is
 * watched. A network drama plays through a PSSDK detail fragment. When a local play bean is passed
 * in, a LocalVideoPlayFragment plays it instead. The flow runs in order: onCreate parses the JSON
 * arguments, onViewCreated wires the controls, initView builds exactly one player, and onStart
 * attaches that player as a child. Nearly every play decision checks the parent
 * AlonePlayListFragment: showIndex must not exceed jsPage, and showIndext + 1 must equal
 * showIndex. A one-second Timer hides the controls, shows guides and checks the subscription.
 * Counters and speed are shared through static fields on AlonePlayActivity and MainActivity.
 */
package com.example.syvanix.function.video

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.bean.OtherUtils
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.bean.saveConfig.JlAprBean
import com.example.syvanix.bean.video.VideoNetOneResBean
import com.example.syvanix.databinding.FragmentAlonePlayBinding
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.subscribe.UserInfoActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.http.subscribeTo.GooglePlayNetUtils
import com.example.syvanix.utils.AppraiseUtils
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.example.syvanix.utils.videoPlay.VideoLocalPTUtils
import com.example.syvanix.view.dialog.NetLoadingDialog
import com.google.gson.Gson
import com.ss.ttvideoengine.Resolution

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

/**
 * The parent pager must call setPlayData and set praFragment before onViewCreated, because
 * initView reads showIndex, startPlayTime and praFragment when it builds the player.
 */
class AlonePlayFragment : Fragment() {
    /**
     * PSSDK player for a network drama. initView sets it only when locationPalyBean is null, so at
     * most one of frag and locaPlayFragment is non-null after initView.
     */
    var frag: ShortPlayFragment? = null
    /**
     * Local player, built by initLocaPlayFragment when a local play bean exists. Most calls go to
     * both players through safe calls, so only the one that exists reacts.
     */
    var locaPlayFragment: LocalVideoPlayFragment? = null
    var name: TextView? = null
    var msg: TextView? = null
    var msg2: TextView? = null
    private var save_tv: TextView? = null
    private var save_name: TextView? = null
    private var cx_tv: TextView? = null
    /**
     * Episode number this page shows. It counts as the current page only when it equals the
     * parent's showIndext + 1.
     */
    var showIndex = 1

    /**
     * Drama parsed from the ARG_Video JSON. It stays null if the argument is missing or cannot be
     * parsed, and every use is null-safe.
     */
    private var param1: ShortPlay? = null

    /**
     * Local play data parsed from ARG_Local_Video. If it is non-null, initView plays locally and
     * the resolution picker reads its quality list.
     */
    var locationPalyBean: VideoNetOneResBean.EclimPlayBean? = null
    /**
     * While true, SDK state callbacks and setPlayIngState keep playback paused. Only startPlay and
     * setPlayData change it.
     */
    var inIsShowXj = false
    /**
     * Resume position handed to whichever player initView builds, then reset to 0 so a rebuilt
     * player starts from the beginning. PSSDK receives it as whole seconds through toInt().
     */
    private var startPlayTime: Long = 0
    /**
     * Wall-clock start of the current play record, set by playStartPoint. While it is 0,
     * playEndPoint sends nothing.
     */
    private var startPlaySystemTime: Long = 0
    /**
     * Keeps onStart from adding the child player more than once. initView clears it so a newly
     * built player gets attached.
     */
    private var isAdd = false
    /**
     * Parent pager page. Several places cast it with `as AlonePlayListFragment?`, so it must be
     * that type or null.
     */
    var praFragment: Fragment? = null

    var qxd: TextView? = null
    var rc: RecyclerView? = null
    var qxd_kb: TextView? = null
    var qxd_layout: RelativeLayout? = null
    var kj_layout: RelativeLayout? = null

    /**
     * Block that showYsGG can hide.
     */
    private var gg_layout: FrameLayout? = null

    //long click
    var isLongClick = false
    /**
     * Time the player was built, in milliseconds. setPlayIngState derives drama_time from it.
     */
    var startTime: Long = 0
    /**
     * Seconds, to one decimal, from building the player to the first qualifying play.
     * setPlayIngState sets it once, only while it is still 0.
     */
    var drama_time = 0f
    /**
     * Resolution label sent with analytics. It is updated whenever the user picks an item in the
     * resolution list.
     */
    var resolution = "720p"
    /**
     * Analytics source tag. getDataFromArgumnet switches it to "own" when the drama has no
     * categories.
     */
    var drama_type = "pangle"
    /**
     * Type labels from the local video record, used only in analytics.
     */
    var viType1 = ""
    var viType2 = ""

    /**视频请情信息**/
    var playInfo: PSSDK.VideoPlayInfo? = null
    /**
     * Activity-scoped PlayViewModel, so every episode page of the same activity reads and writes
     * the same saved records.
     */
    private var viewmodel: PlayViewModel? = null

    /**
     * Makes showYsGG act only once per instance until onDestroy clears it.
     */
    var isAddGG = false

    // 添加一个标志变量来跟踪是否应该发送 playStart
    var isSendStartPlayTime = true
    /**
     * Play fraction from 0 to 1, rounded to two places. For the local player, playEndPoint
     * replaces it with the player's own value.
     */
    var progress = 0.0
    /**
     * Last currentTime the SDK reported. For the local player, playEndPoint replaces it.
     */
    var playTime = 0
    /**
     * Inflated lazily with requireContext, so it must not be touched before the fragment is
     * attached. The binding is never cleared, so a later onCreateView returns the same root.
     */
    val mybinding: FragmentAlonePlayBinding by lazy {
        FragmentAlonePlayBinding.inflate(
            LayoutInflater.from(requireContext())
        )
    }

    /**引导好评**/
    val appraiseUtils: AppraiseUtils by lazy {
        // Needs an attached activity on first access.
        AppraiseUtils(requireActivity())
    }

    /**
     * Arguments are parsed here, before any view exists, so param1 and locationPalyBean are ready
     * when onViewCreated and initView run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDataFromArgumnet()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Returns the cached binding root and ignores container and inflater.
        return mybinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Uses the activity's ViewModel store, not the fragment's own.
            viewmodel = it.viewModels<PlayViewModel>().value
        }
        qxd = view.findViewById(R.id.qxd)
        qxd_layout = view.findViewById(R.id.qxd_layout)
        rc = view.findViewById(R.id.rc)
        qxd_kb = view.findViewById(R.id.qxd_kb)
        kj_layout = view.findViewById(R.id.kj_layout)
        gg_layout = view.findViewById(R.id.gg_layout)
        long_tv = view.findViewById(R.id.long_tv)
        // Any exception from initView is discarded. No player may exist afterwards, and the
        // null-safe player calls below then do nothing.
        try {
            initView()
        } catch (e: Exception) {
        }

        // Long-press raises the speed to press_speed_default and stops the parent pager from
        // scrolling. refshSpeed restores both on ACTION_UP or ACTION_CANCEL.
        long_tv?.setOnLongClickListener {
            // Long-press speed-up works only when MainActivity.speed_open is set. Otherwise the
            // press is consumed and nothing changes.
            val openSpeedPlay = MainActivity.speed_open
            if (openSpeedPlay) {
                if (praFragment != null && praFragment is AlonePlayListFragment) {
                    val alonePlayListFragment = praFragment as AlonePlayListFragment?
                    alonePlayListFragment?.setVpScro(false)
                }
                // refshSpeed subtracts this to report how long the press lasted.
                speedStartTime = System.currentTimeMillis()
                sendPoint("long_press_speed_start")
                val pressSpeedDefault = MainActivity.ratioFactor
                val s =
                    pressSpeedDefault.toString() + "x" + resources.getString(R.string.speed_ts2)
                mybinding.speedMsg.text = s
                showOrHidKj(false)
                mybinding.speedMsgLayout.visibility = View.VISIBLE
                // The speed-up also resumes a paused video and marks it as playing.
                ispLaying = true
                frag?.startPlay()
                locaPlayFragment?.videoToPlay()
                //long click
                isLongClick = true
                frag?.setVideoSpeed(MainActivity.ratioFactor)
                locaPlayFragment?.setVideoSpeed(MainActivity.ratioFactor)
                // Marks the speed guide as seen, so showGuide will not show it again.
                MySpUtils.setGuideShow()
            }
            // Returning true consumes the long press, so the click listener below does not also
            // toggle play and pause.
            true
        }

        long_tv?.setOnTouchListener { view, event ->

            if (isLongClick) {
                if (event != null) {
                    if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                        refshSpeed()
                    }
                }
            }
            // Returning false leaves the event to the view, so its click and long-click listeners
            // still fire.
            false
        }


        // A tap toggles on ispLaying, which the player callbacks keep in step with the real state.
        long_tv?.setOnClickListener {
            if (ispLaying) {
                ispLaying = false
                frag?.pausePlay()
                locaPlayFragment?.videoToPause()
            } else {
                ispLaying = true
                frag?.startPlay()
                locaPlayFragment?.videoToPlay()
            }
        }

        /**分享**/
        mybinding.share.setOnClickListener {
            sendPoint("share_click")
            OtherUtils.shareUrl(context, param1?.title ?: "")
        }

        cx_tv = view.findViewById(R.id.cx_tv)
        // Same speed-up as long_tv, but it does not force playback to start. cx_tv only shows
        // while the controls are hidden.
        cx_tv?.setOnLongClickListener {
            if (MainActivity.speed_open) {
                if (praFragment != null && praFragment is AlonePlayListFragment) {
                    val alonePlayListFragment = praFragment as AlonePlayListFragment?
                    alonePlayListFragment?.setVpScro(false)
                }
                speedStartTime = System.currentTimeMillis()
                sendPoint("long_press_speed_start")
                //long click
                isLongClick = true
                showOrHidKj(false)
                mybinding.speedMsgLayout.visibility = View.VISIBLE
                context?.let {
                    val speedMsg = MainActivity.ratioFactor.toString() + "x" +
                            resources.getString(R.string.speed_ts2)
                    mybinding.speedMsg.text = speedMsg
                }
                MySpUtils.setGuideShow()
                frag?.setVideoSpeed(MainActivity.ratioFactor)
                locaPlayFragment?.setVideoSpeed(MainActivity.ratioFactor)
            }
            true
        }

        // ACTION_DOWN brings the controls back on any touch. The same ACTION_UP and ACTION_CANCEL rule as long_tv
        // ends a speed-up.
        cx_tv?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (event != null) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        showOrHidKj(true)
                    }
                }
                if (isLongClick) {
                    if (event != null) {
                        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                            refshSpeed()
                        }
                    }
                }
                return false
            }
        })

        //local need play msg
        val primaryType =
            VideoDataUtils.getLocalVideoBeanById(param1?.id ?: 0)?.primary_type ?: ""
        viType1 = primaryType
        val secondaryType =
            VideoDataUtils.getLocalVideoBeanById(param1?.id ?: 0)?.secondary_type ?: ""
        viType2 = secondaryType

        name = view.findViewById(R.id.name)
        msg = view.findViewById(R.id.msg)
        msg2 = view.findViewById(R.id.msg2)
        save_tv = view.findViewById(R.id.save_tv)
        save_name = view.findViewById(R.id.save_name)
        val title = view.findViewById<TextView>(R.id.title)
        title.text = param1?.title
        val back_layout = view.findViewById<LinearLayout>(R.id.back_layout)
        // Only an AlonePlayActivity host can handle the back action. Any other host ignores the
        // tap.
        back_layout.setOnClickListener {
            val activity = getActivity()
            if (activity != null && activity is AlonePlayActivity) {
                activity.toBackAc()
            }
        }
        name?.text = param1?.title
        msg?.text = param1?.desc

        // resSuc lets the parent refresh when the user finishes the rating flow. close resumes
        // through startPlay, which still checks the page rules.
        appraiseUtils.setResListener(object : AppraiseUtils.ApprResListener {
            override fun resSuc() {
                val fragment_ = praFragment
                if (fragment_ != null && fragment_.isAdded) {
                    if (praFragment!! is AlonePlayListFragment) {
                        val alonePlayListFragment = praFragment as AlonePlayListFragment?
                        alonePlayListFragment?.refreshGiveEp()
                    }
                }
            }

            override fun close() {
                startPlay()
            }
        })

        // Tapping the guide saves the drama, shows a toast, and swaps the guide for the normal
        // save button.
        mybinding.saveGuide.setOnClickListener {
            sendPoint("collect_prompt_click")
            showOrHidKj(true)
            context?.let {
                Toast.makeText(it, it.resources.getString(R.string.save_suc), Toast.LENGTH_SHORT)
                    .show()
            }
            // clickSaveBtn toggles, so the guide is only visible while not saved (showSaveGuide
            // returns early when isSave is true).
            clickSaveBtn()
            mybinding.saveGuide.visibility = View.GONE
            mybinding.save.visibility = View.VISIBLE
        }

        val save = view.findViewById<LinearLayout>(R.id.save)
        save.setOnClickListener {
            clickSaveBtn()
        }
        val xj = view.findViewById<LinearLayout>(R.id.xj)
        // The episode dialog belongs to the parent, and the cast requires praFragment to be an
        // AlonePlayListFragment or null.
        xj.setOnClickListener {
            param1?.let { it1 ->
                (praFragment as AlonePlayListFragment?)?.showBotmDialog(it1, showIndex, true)
            }
        }
        val xj_2 = view.findViewById<ConstraintLayout>(R.id.xj_2)
        xj_2.setOnClickListener {
            param1?.let { it1 ->
                (praFragment as AlonePlayListFragment?)?.showBotmDialog(it1, showIndex, true)
            }
        }

        qxd?.setOnClickListener {
            showDefinitionCheck()
        }
        // Starts the one-second timer. startTime does nothing if a timer already exists.
        startTime()

        // Any touch on the area outside the picker closes it and resumes. Returning true keeps the
        // touch from reaching views below.
        qxd_kb?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent?): Boolean {
                if (event != null) {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        qxd_layout?.visibility = View.GONE
                        kj_layout?.visibility = View.VISIBLE
                        locaPlayFragment?.showOrHideSet(true)
                        startPlay()
                    }
                }
                return true
            }
        })
        rc?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rc?.adapter = qxdAdapter
        // The position is checked against the list size before use. The local player takes the id
        // and path at the same position, so getQxdList order must match getPlayId and getPlayPath
        // order. That local list is shown unreversed.
        qxdAdapter.setOnItemClickListener { _, _, position ->
            if (position >= 0 && position < qxdAdapter.data.size) {
                frag?.setResolution(qxdAdapter.getItem(position))
                locationPalyBean?.let {
                    locaPlayFragment?.setResolution(it.getPlayId(position), it.getPlayPath(position))
                }
                qxd?.text = qxdAdapter.getItem(position).toString()
                qxd_layout?.visibility = View.GONE
                kj_layout?.visibility = View.VISIBLE
                locaPlayFragment?.showOrHideSet(true)
                startPlay()
                // The adapter highlights this position when it redraws.
                checkQxdIndex = position
                // Taken from the label just set, so the analytics value matches what the user
                // sees.
                resolution = qxd?.text.toString().trim()
            }
        }

        // Four columns, so the six speeds fill two rows, four then two.
        mybinding.speedRc.layoutManager =
            StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        mybinding.speedRc.adapter = speedAdapter
        speedAdapter.setOnItemClickListener { _, _, position ->
            val playSpeed = speedAdapter.getItem(position) as Float
            // playbackSpeed is a static value on AlonePlayActivity, so every episode page shares
            // it. onResume brings a page's label back in line with it.
            AlonePlayActivity.playbackSpeed = playSpeed
            speedAdapter.notifyDataSetChanged()
            // Normal speed shows the plain label instead of a number. For example, 1.5f shows
            // "1.5x".
            if (playSpeed == 1f) {
                mybinding.speed.text = resources.getString(R.string.speed)
            } else {
                mybinding.speed.text = playSpeed.toString() + "x"
            }
            context?.let {
                Toast.makeText(
                    it, resources.getString(R.string.speed_ts) + playSpeed + "x", Toast.LENGTH_SHORT
                ).show()
            }
            mybinding.speedLayout.visibility = View.GONE
            mybinding.kjLayout.visibility = View.VISIBLE

            // Both players are told, and only the one that exists reacts.
            frag?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
            locaPlayFragment?.setVideoSpeed(AlonePlayActivity.playbackSpeed)

            //埋点
            AnalysisShorft.sendPointShort(
                "drama_event",
                "action" to "speed_botton_choose",
                "drama_id" to "${param1?.id}",
                "episode" to "${showIndex}",
                "from" to AlonePlayActivity.fromSource,
                "drama_time" to drama_time,
                "resolution" to resolution,
                "primary_type" to viType1,
                "secondary_type" to viType2,
                "drama_type" to drama_type,
                "drama_language" to (param1?.language ?: ""),
                "speed" to "${playSpeed}x",
                "drama_limit" to VideoLocalPTUtils.getLocalVideoLimitMsg(
                    param1?.id
                )
            )
        }

        // Fills the speed list and wires the buttons that open and close the speed panel.
        setSpeedData()

        //GoodPlayUserInfo
        GooglePlayNetUtils.isShowVipView {
            if (it) {
                //show sub layout.
                mybinding.gotoVip.visibility = View.VISIBLE
            } else {
                mybinding.gotoVip.visibility = View.GONE
            }
        }

        // With stored user info the user info screen opens at once. Otherwise the info is fetched
        // behind a loading dialog, and the screen opens only if the fetch returns info.
        mybinding.gotoVip.setOnClickListener {
            if (MySpUtils.getUserInfo() != null) {
                AnalysisShorft.sendPointShort("my_vip_entrance", "action" to "click")
                val intent = Intent(requireActivity(), UserInfoActivity::class.java)
                intent.putExtra("ssource", "drama_entrance")
                startActivity(intent)
            } else {
                AnalysisShorft.sendPointShort("my_vip_entrance", "action" to "click")
                val context = requireContext()
                NetLoadingDialog.show(context)

                GooglePlayNetUtils.getUserInfo(false) {
                    NetLoadingDialog.close()
                    // The fetch may finish after the fragment has left its activity. Returning
                    // here keeps requireContext and startActivity from running detached.
                    if (!isAdded) return@getUserInfo
                    if (it == null) {
                        Toast.makeText(
                            requireContext(), resources.getString(R.string.load_rstart), Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        val intent = Intent(requireActivity(), UserInfoActivity::class.java)
                        intent.putExtra("ssource", "drama_entrance")
                        startActivity(intent)
                    }
                }
            }

            // This event is sent on every tap, whichever branch ran above.
            AnalysisShorft.sendPointShort(
                "drama_event",
                "action" to "sub_entrance_click",
                "drama_id" to "${param1?.id}",
                "episode" to "${showIndex}",
                "from" to AlonePlayActivity.fromSource,
                "drama_time" to drama_time,
                "resolution" to resolution,
                "primary_type" to viType1,
                "secondary_type" to viType2,
                "drama_type" to drama_type,
                "drama_language" to (param1?.language ?: ""),
                "drama_limit" to VideoLocalPTUtils.getLocalVideoLimitMsg(
                    param1?.id
                )
            )
        }
    }

    /**
     * Builds the local player from the default play id and path, starting at startPlayTime.
     * startPlayTime is then reset to 0. The player is not attached here; onStart adds it.
     */
    fun initLocaPlayFragment() {
        param1?.let {
            val cover =
                VideoDataUtils.getNewCover(it.id, param1?.coverImage)
            isLoadVideoSuc = false
            locaPlayFragment = LocalVideoPlayFragment.newInstance(
                locationPalyBean?.getPlayId() ?: "", locationPalyBean?.getPlayPath() ?: "", cover, startPlayTime
            )
            // Must follow the assignment above, because it registers on the new instance.
            setPlayListenr()
            startPlayTime = 0
        }
    }

    /**
     * Fills six fixed speeds from 0.75x to 3x. The list is rebuilt every time this runs.
     */
    fun setSpeedData() {
        val list = mutableListOf<Float>()
        list.add(0.75f)
        list.add(1f)
        list.add(1.5f)
        list.add(2f)
        list.add(2.5f)
        list.add(3f)
        speedAdapter.setList(list)

        // Opening the speed panel hides the control layout; speedKb closes the panel again.
        mybinding.speed.setOnClickListener {
            mybinding.speedLayout.visibility = View.VISIBLE
            mybinding.kjLayout.visibility = View.GONE
            sendPoint("speed_botton_click")
        }

        mybinding.speedKb.setOnClickListener {
            mybinding.speedLayout.visibility = View.GONE
            mybinding.kjLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Toggles the favourite state. Saving adds a record of type "2" and may start the rating flow,
     * which pauses play. Unsaving deletes the type "2" record found for this drama.
     */
    fun clickSaveBtn() {
        isSave = !isSave
        if (isSave) {
            // Playback pauses only when the rating prompt was actually shown. Its close() callback
            // then resumes.
            val showAprMain = appraiseUtils.showAprMain(context, param1?.id)
            if (showAprMain) {
                stopPlay()
            }
            sendPoint("favorites_done")
            viewmodel?.addPlayBean(SaveShortPlay(param1, "2", showIndex))
        } else {
            sendPoint("favorites_close")
            //删除
            viewmodel?.deleteData(viewmodel?.getDataByIdAndType("2", param1?.id))
        }
        setSaveView()
    }

    /**
     * Builds the player for this page: local when locationPalyBean exists, otherwise PSSDK. It
     * also updates the type "1" record with this episode. That record is written only while
     * showIndex is within jsPage.
     */
    fun initView() {
        isAdd = false
        val pra2 = praFragment as AlonePlayListFragment?
        if (pra2?.jsPage ?: 6 >= showIndex) {
            //存储播放记录
            val saveShortPlay = viewmodel?.getDataByIdAndType("1", param1?.id)
            if (saveShortPlay == null) {
                val save = SaveShortPlay(param1, "1", showIndex)
                viewmodel?.addPlayBean(save)
            } else {
                // The existing record is deleted and added again with a new time and episode,
                // instead of being changed in place.
                viewmodel?.deleteData(saveShortPlay)
                saveShortPlay.saveTime = System.currentTimeMillis()
                saveShortPlay.seeIndex = showIndex
                viewmodel?.addPlayBean(saveShortPlay)
            }
        }

        // The speed button follows the global speed switch.
        if (MainActivity.speed_open) {
            mybinding.speed.visibility = View.VISIBLE
        } else {
            mybinding.speed.visibility = View.GONE
        }

        if (locationPalyBean != null) {
            //play local
            startTime = System.currentTimeMillis()
            // The local branch always shows "1080p" at first. Picking in the list replaces it.
            qxd?.text = "1080p"
            initLocaPlayFragment()
        } else {
            // Builds a PSSDK page that plays one item, episode showIndex, from startPlayTime
            // seconds. It hides the top-left close button and title and the bottom extra view.
            val config = PSSDK.DetailPageConfig.Builder()
                .hideLeftTopCloseAndTitle(true, null)
                .displayTextVisibility(3, false)
                .displayTextVisibility(2, false)
                .playSingleItem(true)
                .startPlayAtTimeSeconds(startPlayTime.toInt())
                .displayBottomExtraView(false)
                .progressBarMarginToBottom(25)
                .startPlayIndex(showIndex).build()
            startPlayTime = 0
            param1?.let {
                startTime = System.currentTimeMillis()
                isLoadVideoSuc = false
                // Each callback below re-checks the page rules and pauses if the page may not
                // play, because the SDK can start playback by itself.
                frag = PSSDK.createDetailFragment(
                    it, config, object : PSSDK.ShortPlayDetailPageListener {
                        // Hides the tap target and marks the video as not loaded. Error 10011 gets
                        // its own event. A generic error event is sent only while the page is
                        // visible and the network is up. Returns false.
                        override fun onPlayFailed(errorInfo: PSSDK.ErrorInfo?): Boolean {
                            long_tv?.visibility = View.GONE
                            isLoadVideoSuc = false
                            ispLaying = false
                            if (errorInfo != null) {
                                if (errorInfo.code == 10011) {
                                    AnalysisShorft.sendPointShort(
                                        "drama_event",
                                        "play_noSupport" to errorInfo.msg.toString(),
                                        "play_noSupport_code" to errorInfo.code.toString(),
                                        "drama_id" to "${param1?.id}",
                                        "episode" to "$showIndex",
                                        "drama_type" to drama_type,
                                        "drama_language" to (param1?.language ?: ""),
                                        "drama_limit" to VideoLocalPTUtils.getLocalVideoLimitMsg(
                                            param1?.id
                                        )
                                    )
                                }
                            }

                            if (isShow && VideoDataUtils.isNetworkAvailable()) {
                                AnalysisShorft.sendPointShort(
                                    "drama_event", "play_err" to errorInfo?.msg.toString(),
                                    "play_err_code" to errorInfo?.code.toString(),
                                    "drama_id" to "${param1?.id}",
                                    "episode" to "$showIndex",
                                    "primary_type" to viType1,
                                    "secondary_type" to viType2,
                                    "drama_type" to drama_type,
                                    "drama_language" to (param1?.language ?: ""),
                                    "drama_limit" to VideoLocalPTUtils.getLocalVideoLimitMsg(
                                        param1?.id
                                    ),
                                    "from" to AlonePlayActivity.fromSource
                                )
                            }

                            return false
                        }

                        override fun onEnterImmersiveMode() {}
                        override fun onExitImmersiveMode() {}
                        override fun onItemSelected(
                            index: Int,
                            itemType: PSSDK.ShortPlayDetailPageListener.ItemType?,
                            position: Int
                        ) {
                        }

                        // Hands the SDK no control views of its own.
                        override fun onObtainPlayerControlViews(): MutableList<View?> {
                            return ArrayList()
                        }

                        // progress is kept only when totalTime > 0; otherwise the old value stays.
                        // Example: 37 of 120 gives 0.308, rounded HALF_UP to two places, which is
                        // 0.31.
                        override fun onProgressChange(
                            shortPlay: ShortPlay?,
                            index: Int,
                            currentTime: Int,
                            totalTime: Int
                        ) {
                            if (totalTime > 0) {
                                val b1 = BigDecimal(currentTime)
                                val b2 = BigDecimal(totalTime)
                                // BigDecimal类型相除需要进行判断商做保留位数、截取（从哪一步开始舍取）
                                progress =
                                    b1.divide(b2, 2, RoundingMode.HALF_UP).toDouble()
                            }
                            playTime = currentTime
                        }

                        // On the first play only, this reports how long it took since onResume.
                        // The ms difference is divided by 100 as a Long, then by 10 as a float:
                        // 2345 ms gives 23, which gives 2.3 s. It then records the play start and
                        // runs setPlayIngState on every play.
                        override fun onShortPlayPlayed(shortPlay: ShortPlay, index: Int) {

                            if (isSendStartPlayTime) {
                                // 首次调用时发送播放start事件
                                isSendStartPlayTime = false

                                val diffTIme = (System.currentTimeMillis() - staetTIme) / 100
                                val stepTime = (diffTIme * 1f) / 10

                                AnalysisShorft.sendPointShort(
                                    "drama_event",
                                    "action" to "play",
                                    "video_show_time" to stepTime,
                                    "drama_id" to "${param1?.id ?: 0}",
                                    "episode" to showIndex,
                                    "from" to AlonePlayActivity.fromSource,
                                )
                                //埋点
                                playStartPoint()

                                AnalysisShorft.sendPointShort(
                                    "drama_event",
                                    "pangle_show_time" to stepTime,
                                    "drama_id" to (param1?.id ?: ""),
                                    "episode" to showIndex,
                                    "from" to AlonePlayActivity.fromSource,
                                    "drama_limit" to VideoLocalPTUtils.getLocalVideoLimitMsg(
                                        param1?.id
                                    ),
                                )
                            }
                            setPlayIngState()
                        }

                        // Pauses if this episode is past jsPage, if the picker flag is set, if the
                        // page is hidden, or if the page is not current. It then stores playInfo
                        // and moves up to SuperHigh when that is offered and not already in use.
                        // With no parent, none of this runs, playInfo stays null and the
                        // resolution picker cannot open.
                        override fun onVideoInfoFetched(
                            shortPlay: ShortPlay, index: Int, videoPlayInfo: PSSDK.VideoPlayInfo
                        ) {
                            val fragment_ = praFragment as AlonePlayListFragment?
                            if (fragment_ != null) {
                                if (fragment_.jsPage < showIndex) {
                                    frag?.pausePlay()
                                } else if (inIsShowXj || !isShow) {
                                    frag?.pausePlay()
                                }
                                if (fragment_.showIndext + 1 != showIndex) {
                                    frag?.pausePlay()
                                }
                                playInfo = videoPlayInfo

                                var maxResolution: Resolution? = null
                                val supportResolutions = playInfo?.supportResolutions
                                // The method returns early when no resolution list exists or
                                // SuperHigh is already in use.
                                if (supportResolutions != null &&
                                    playInfo?.currentResolution != Resolution.SuperHigh
                                ) {
                                    for (resolution in supportResolutions) {
                                        if (resolution == Resolution.SuperHigh) {
                                            maxResolution = resolution
                                            break
                                        }
                                    }
                                } else {
                                    return
                                }

                                if (maxResolution != null) {
                                    frag?.setResolution(maxResolution)
                                }
                            }
                        }

                        // Increments the shared finished-episode count and sends a milestone event
                        // for indexes 2, 6, 20 and 50. It then counts the finished episode, asks
                        // the parent to play the SDK's index + 1, and sends ep_done.
                        override fun onVideoPlayCompleted(shortPlay: ShortPlay, index: Int) {
                            AlonePlayActivity.playEndNum = AlonePlayActivity.playEndNum + 1

                            when (index) {
                                2 -> {
                                    AnalysisShorft.sendAcPotion("ep2_done", 4)
                                }

                                6 -> {
                                    AnalysisShorft.sendAcPotion("ep6_done", 6)
                                }

                                20 -> {
                                    AnalysisShorft.sendAcPotion("ep20_done", 8)
                                }

                                50 -> {
                                    AnalysisShorft.sendAcPotion("ep50_done", 9)
                                }
                            }
                            refhSeeEndNum()

                            (praFragment as AlonePlayListFragment?)?.playIndex(index + 1)
                            sendPoint("ep_done")
                        }

                        // State 1 counts as playing. The same rules as setPlayIngState then force
                        // a pause. With no parent, showIndext defaults to 1, so only showIndex 2
                        // passes: showIndex 3 gives 1 + 1 != 3 and pauses.
                        override fun onVideoPlayStateChanged(
                            shortPlay: ShortPlay, index: Int, state: Int
                        ) {
                            long_tv?.visibility = View.VISIBLE
                            ispLaying = state == 1
                            val fragment_ = praFragment
                            val frst = fragment_ as AlonePlayListFragment?
                            if ((frst?.jsPage ?: 6) < showIndex) {
                                frag?.pausePlay()
                                ispLaying = false
                            } else if (inIsShowXj || !isShow) {
                                frag?.pausePlay()
                                ispLaying = false
                            }
                            if ((frst?.showIndext ?: 1) + 1 != showIndex) {
                                frag?.pausePlay()
                                ispLaying = false
                            }
                            if (AlonePlayListFragment.dialogIsShow) {//展示对话框
                                ispLaying = false
                                frag?.pausePlay()
                            }
                        }

                        // Nothing is shown here. The listener is stored, and startPlay and
                        // onResume later call onShortPlayUnlocked on it.
                        override fun showAdIfNeed(
                            shortPlay: ShortPlay, adPositionId: Int,
                            shortPlayBlockResultListener: PSSDK.ShortPlayBlockResultListener
                        ) {
                            mySortPlayBlockResultListener = shortPlayBlockResultListener
                        }

                        // Marks the video as loaded and tells the parent if the page is visible.
                        // It blocks when the episode is past jsPage: with jsPage 6, showIndex 7
                        // returns true.
                        override fun isNeedBlock(shortPlay: ShortPlay, index: Int): Boolean {
                            if (isShow) {
                                pra2?.setJSAdSeeSuc()
                            }
                            isLoadVideoSuc = true
                            val jsPage = pra2?.jsPage ?: 6
                            return if (jsPage < showIndex) {
                                true
                            } else {
                                false
                            }
                        }
                    })
            }
        }
    }

    /**
     * Local-player version of the SDK callbacks, with the same flags, analytics and chaining. The
     * local player gives no error code, so "1" is sent in its place.
     */
    fun setPlayListenr() {
        locaPlayFragment?.setPlayListener(object : LocalVideoPlayFragment.PlayListener {
            override fun playErr(errMsg: String) {
                long_tv?.visibility = View.GONE
                ispLaying = false
                isLoadVideoSuc = false
                if (isShow) {
                    AnalysisShorft.sendPointShort(
                        "drama_event", "play_err" to errMsg,
                        "play_err_code" to "1",
                        "drama_id" to "${param1?.id}",
                        "episode" to "$showIndex",
                        "primary_type" to viType1,
                        "secondary_type" to viType2,
                        "drama_type" to drama_type,
                        "drama_language" to (param1?.language ?: ""),
                        "drama_limit" to VideoLocalPTUtils.getLocalVideoLimitMsg(
                            param1?.id
                        ),
                        "from" to AlonePlayActivity.fromSource
                    )
                }
            }

            // The first-play timing is the same as in the SDK branch, but it is reported under
            // own_show_time.
            override fun playIng() {
                long_tv?.visibility = View.VISIBLE
                if (isSendStartPlayTime) {
                    // 首次调用时发送播放start事件
                    isSendStartPlayTime = false

                    val diffTIme = (System.currentTimeMillis() - staetTIme) / 100
                    val stepTime = (diffTIme * 1f) / 10

                    AnalysisShorft.sendPointShort(
                        "drama_event",
                        "action" to "play",
                        "video_show_time" to stepTime,
                        "drama_id" to "${param1?.id ?: 0}",
                        "episode" to showIndex,
                        "from" to AlonePlayActivity.fromSource,
                    )
                    //埋点
                    playStartPoint()

                    AnalysisShorft.sendPointShort(
                        "drama_event",
                        "own_show_time" to stepTime,
                        "drama_id" to (param1?.id ?: ""),
                        "episode" to showIndex,
                        "from" to AlonePlayActivity.fromSource,
                        "drama_limit" to VideoLocalPTUtils.getLocalVideoLimitMsg(
                            param1?.id
                        ),
                    )
                }
                isLoadVideoSuc = true
                ispLaying = true
                setPlayIngState()
            }

            override fun playPreparend() {
                long_tv?.visibility = View.VISIBLE
                isLoadVideoSuc = true
            }

            // Uses showIndex, not a player-supplied index, for both the milestone events and the
            // next episode.
            override fun playOver() {
                AlonePlayActivity.playEndNum = AlonePlayActivity.playEndNum + 1
                if (showIndex == 2) {
                    AnalysisShorft.sendAcPotion("ep2_done", 4)
                } else if (showIndex == 6) {
                    AnalysisShorft.sendAcPotion("ep6_done", 6)
                } else if (showIndex == 20) {
                    AnalysisShorft.sendAcPotion("ep20_done", 8)
                } else if (showIndex == 50) {
                    AnalysisShorft.sendAcPotion("ep50_done", 9)
                }
                refhSeeEndNum()

                (praFragment as AlonePlayListFragment?)?.playIndex(showIndex + 1)
                sendPoint("ep_done")
            }

            override fun onPause() {
                ispLaying = false
            }
        })
    }

    /**
     * Runs after either player starts. If visible, it notifies the parent; if hidden, it pauses.
     * It sets drama_time once and then applies every pause rule. Without an attached
     * AlonePlayListFragment parent it does nothing.
     */
    fun setPlayIngState() {
        if (isAdded()) {
            val fragment_ = praFragment
            if (fragment_ != null && fragment_ is AlonePlayListFragment) {
                if (isShow) {
                    fragment_.setJSAdSeeSuc()
                } else {
                    ispLaying = false
                    frag?.pausePlay()
                    locaPlayFragment?.videoToPause()
                }
                // drama_time is set only on the parent's startJS episode. Example: 3470 ms after
                // startTime gives 34 / 10 = 3.4 s.
                if (drama_time == 0f) {
                    if (fragment_ != null) {
                        if (fragment_.startJS == showIndex) {
                            drama_time =
                                ((System.currentTimeMillis() - startTime) / 100).toFloat() / 10
                        }
                    }
                }

                if ((praFragment as AlonePlayListFragment?)?.jsPage ?: 6 < showIndex) {
                    ispLaying = false
                    frag?.pausePlay()
                    locaPlayFragment?.videoToPause()
                }
                // With no parent, the left side is null and never equals showIndex, so this
                // pauses. Other checks default showIndext to 1 instead.
                if ((praFragment as AlonePlayListFragment?)?.showIndext?.plus(1) != showIndex) {
                    ispLaying = false
                    frag?.pausePlay()
                    locaPlayFragment?.videoToPause()
                }

                if (AlonePlayListFragment.dialogIsShow) {//展示对话框
                    ispLaying = false
                    frag?.pausePlay()
                    locaPlayFragment?.videoToPause()
                }

                // Repeats the jsPage check and adds the picker and visibility flags, so any one of
                // the three pauses playback.
                if ((praFragment as AlonePlayListFragment?)?.jsPage ?: 6 < showIndex || inIsShowXj || !isShow) {
                    frag?.pausePlay()
                    ispLaying = false
                    locaPlayFragment?.videoToPause()
                }
            }
        }
    }

    /**
     * The cast requires the host to be an AlonePlayActivity.
     */
    fun showExDialog() {
        if (activity != null) {
            (activity as AlonePlayActivity).showExpireDialog()
        }
    }

    /**
     * Unlock callback stored by showAdIfNeed. It stays null for the local player.
     */
    var mySortPlayBlockResultListener: PSSDK.ShortPlayBlockResultListener? = null
    /**
     * Timer ticks counted while the page is visible. It goes back to 0 on any tick while hidden.
     */
    var showTimes = 0
    /**
     * Play state tracked by this fragment. The timer thread reads it, and the player callbacks and
     * buttons set it.
     */
    var ispLaying = false

    var timer11: Timer? = null

    /**
     * Resumes only when the episode is within jsPage and this page is current. It then clears the
     * picker flag, unlocks the SDK item and starts whichever player exists. It does nothing while
     * detached.
     */
    fun startPlay() {
        if (isAdded()) {
            val fragment_ = praFragment
            val frst = fragment_ as AlonePlayListFragment?
            if ((frst?.jsPage ?: 6) >= showIndex) {
                if ((frst?.showIndext ?: 1) + 1 == showIndex) {
                    inIsShowXj = false
                    mySortPlayBlockResultListener?.onShortPlayUnlocked()
                    frag?.startPlay()
                    locaPlayFragment?.videoToPlay()
                }
            }
        }
    }


    /**
     * Creates one Timer that first fires after 1 s and then every 1 s, on the Timer's own thread.
     * View changes are posted to kj_layout. The parent is read once when the timer starts, so a
     * later praFragment change is not seen here.
     */
    fun startTime() {
        val fragment_ = praFragment
        val frst = fragment_ as AlonePlayListFragment?
        if (timer11 == null) {
            timer11 = Timer()
            timer11?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    if (ispLaying) {
                        if ((frst?.showIndext ?: 1) + 1 == showIndex) {
                            // Counts seconds of play on the current page. showOrHidKj(true) resets
                            // it, so controls hide about 5 s after they were last shown. The range
                            // 5..6 allows two ticks.
                            playTIme++
                            if (playTIme in 5..6) {
                                if (kj_layout != null) {
                                    kj_layout!!.post {
                                        showOrHidKj(false)
                                        locaPlayFragment?.showOrHideSet(false)
                                    }
                                }
                            }
                        }
                    }

                    if (isShow) {
                        locaPlayFragment?.setSeekBarNum()
                        showTimes++
                        //判断是否过期
                        if (AlonePlayActivity.showVideoCheckUserNum >= 5 && showTimes == 10) {
                            AlonePlayActivity.showVideoCheckUserNum = 0
                            if (GooglePlayNetUtils.isConnectionSuc) {
                                GooglePlayNetUtils.getUserInfo(false) {
                                    showExDialog()
                                }
                            } else {
                                GooglePlayNetUtils.initClient {
                                    GooglePlayNetUtils.getUserInfo(false) {
                                        showExDialog()
                                    }
                                }
                            }
                        }
                        // The "show" event is sent after 12 continuous visible seconds. Leaving
                        // the page resets the count, so it can be sent again on a later visit.
                        if (showTimes == 12) {
                            sendPoint("show")
                        }

                        // On episodes from speed_prompt on, the speed guide is tried at the third
                        // visible second.
                        if (showIndex >= MainActivity.speed_prompt) {
                            if (showTimes == 3) {
                                showGuide()
                            }
                        }

                    } else showTimes = 0
                }
            }, 1000, 1000)
        }
    }

    var speedStartTime = 0L
    /**
     * Shows the long-press guide at most once, because the seen flag is saved as it appears. A
     * long press also sets that flag.
     */
    fun showGuide() {
        if (MainActivity.speed_open) {
            if (!MySpUtils.getGuideShow()) {
                mybinding.speedGuide.post {
                    sendPoint("press_speed_prompt_show")
                    MySpUtils.setGuideShow()
                    mybinding.speedGuide.setOnClickListener {
                        mybinding.speedGuide.visibility = View.GONE
                    }
                    mybinding.speedGuide.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The timer is not restarted by onResume. After this only startTime can create a new one.
     */
    fun stopGnTimer() {
        timer11?.cancel()
        timer11 = null
    }

    /**
     * Does nothing while detached.
     */
    fun stopPlay() {
        if (isAdded()) {
            frag?.pausePlay()
            locaPlayFragment?.videoToPause()
        }
    }

    private var isLoadVideoSuc = false

    /**视频是否加载完毕了**/
    fun isGetOver(): Boolean {
        return if (isLoadVideoSuc) {
            true
        } else {
            false
        }
    }

    /**
     * Index in the resolution list that is drawn as selected.
     */
    var checkQxdIndex = 0

    /**
     * A null start means play from 0. The values take effect in the next initView.
     */
    fun setPlayData(showIndex_: Int, inIsShowXj: Boolean, start: Long?) {
        Log.e("sdasdadad", "index:" + showIndex_)
        this.showIndex = showIndex_
        this.inIsShowXj = inIsShowXj
        startPlayTime = start ?: 0
    }

    /**
     * Pauses and releases whichever player exists, then stops the timer. It clears isAddGG so a
     * new instance starts fresh.
     */
    override fun onDestroy() {
        super.onDestroy()
        frag?.pausePlay()
        frag?.stopPlay()

        locaPlayFragment?.videoToPause()
        locaPlayFragment?.videoToRelease()
        locaPlayFragment?.onDestroy()

        stopGnTimer()
        isAddGG = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    var isShow = false

    /**
     * Clearing isShow makes the timer reset showTimes, and the callbacks then pause. The chosen
     * speed is restored in case a long-press speed-up was active. The parent's data is refreshed,
     * and controls are shown again for the return.
     */
    override fun onPause() {
        super.onPause()
        isShow = false
        frag?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
        locaPlayFragment?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
        frag?.pausePlay()
        frag?.onPause()
        locaPlayFragment?.videoToPause()
        refreshData()
        showOrHidKj(true)
    }

    /**
     * Favourite state. onResume and refSave load it, clickSaveBtn toggles it, and showSaveGuide
     * reads it.
     */
    private var isSave = false

    private fun setSaveView() {
        if (isSave) {
            save_tv?.setBackgroundResource(R.mipmap.log_save)
        } else {
            save_tv?.setBackgroundResource(R.mipmap.log_save_no)
        }
    }

    /**
     * Each row shows the resolution's toString, and the row at checkQxdIndex is marked selected.
     */
    private val qxdAdapter by lazy {
        object : BaseQuickAdapter<Resolution, BaseViewHolder>(R.layout.item_qxd_layout) {
            override fun convert(holder: BaseViewHolder, item: Resolution) {
                (holder.itemView as? TextView)?.text = item.toString()
                holder.itemView.isSelected = holder.layoutPosition == checkQxdIndex
            }
        }
    }
    /**
     * The row equal to the shared playbackSpeed is marked selected.
     */
    private val speedAdapter by lazy {
        object : BaseQuickAdapter<Float, BaseViewHolder>(R.layout.item_speed_layout) {
            override fun convert(holder: BaseViewHolder, item: Float) {
                (holder.itemView as? TextView)?.text = "${item}x"
                holder.itemView.isSelected = item == AlonePlayActivity.playbackSpeed
            }
        }
    }

    /**
     * Opens the resolution picker and pauses play. Local play needs a non-empty getQxdList.
     * Network play needs more than one supported resolution, and that list is reversed before it
     * is shown. The adapter is filled only the first time; later opens only redraw the highlight.
     */
    fun showDefinitionCheck() {
        if (locationPalyBean != null) {
            if (locationPalyBean?.getQxdList()?.size!! > 0) {
                qxd_layout?.visibility = View.VISIBLE
                kj_layout?.visibility = View.GONE
                locaPlayFragment?.showOrHideSet(false)
                if (qxdAdapter.data.size <= 0) {
                    var qxdList = locationPalyBean?.getQxdList()
                    if (qxdList != null) {
                        if (qxdList.size > 0) {
                            qxdAdapter.setList(qxdList)
                        }
                    }
                } else {
                    qxdAdapter.notifyDataSetChanged()
                }
                frag?.pausePlay()
                locaPlayFragment?.videoToPause()
            }
        } else {
            val info = playInfo
            if (info != null) {
                if (info.supportResolutions != null && info.supportResolutions.size > 1) {
                    qxd_layout?.visibility = View.VISIBLE
                    kj_layout?.visibility = View.GONE
                    locaPlayFragment?.showOrHideSet(false)
                    if (qxdAdapter.data.size <= 0) {
                        var qxdList = info.supportResolutions.toList()
                        if (qxdList != null) {
                            qxdList = qxdList.toMutableList()
                            if (qxdList.size > 0) {
                                Collections.reverse(qxdList)
                                qxdAdapter.setList(qxdList)
                            }
                        }
                    } else {
                        qxdAdapter.notifyDataSetChanged()
                    }
                    frag?.pausePlay()
                    locaPlayFragment?.videoToPause()
                }
            }
        }
    }

    /**
     * Showing controls resets playTIme so the timer's auto-hide counts again. Hiding them shows
     * cx_tv to catch touches and may start the save guide.
     */
    fun showOrHidKj(show: Boolean) {
        if (show) {
            playTIme = 0
            cx_tv?.visibility = View.GONE
            kj_layout?.visibility = View.VISIBLE
            locaPlayFragment?.showOrHideSet(true)
        } else {
            cx_tv?.visibility = View.VISIBLE
            kj_layout?.visibility = View.GONE
            locaPlayFragment?.showOrHideSet(false)
            showSaveGuide()
        }
    }

    /**
     * Reset on every onResume. It is the base for video_show_time and own_show_time.
     */
    var staetTIme: Long = System.currentTimeMillis()
    /**
     * Raises the shared view counters and widens the showJsMin and showJsMax range of episodes
     * seen. It then syncs the speed label, and if the viewmodel is present, restores the favourite
     * state, autoplays when allowed, and writes the episode line.
     */
    override fun onResume() {
        super.onResume()

        staetTIme = System.currentTimeMillis()
        isShow = true
        //计算显示次数
        AlonePlayActivity.showVideoNum = AlonePlayActivity.showVideoNum + 1
        AlonePlayActivity.showVideoCheckUserNum = AlonePlayActivity.showVideoCheckUserNum + 1

        if (showIndex > AlonePlayActivity.showJsMax) {
            AlonePlayActivity.showJsMax = showIndex
        }
        if (showIndex < AlonePlayActivity.showJsMin) {
            AlonePlayActivity.showJsMin = showIndex
        }

        showYsGG()

        val speedText = mybinding.speed.text.toString()
        val playSpeed = AlonePlayActivity.playbackSpeed

        // The label is checked by text. For example, speed 2.0 with label "1.5x" lacks "2.0", so
        // the label, the list and both players are updated.
        if (!speedText.contains(playSpeed.toString())) {
            speedAdapter.notifyDataSetChanged()
            if (AlonePlayActivity.playbackSpeed == 1f) {
                mybinding.speed.text = resources.getString(R.string.speed)
            } else {
                mybinding.speed.text = "${AlonePlayActivity.playbackSpeed}x"
            }

            frag?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
            locaPlayFragment?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
        }
        // Without a viewmodel, the favourite state, autoplay and episode line are all skipped.
        if (viewmodel != null) {
            //设置收藏状态
            isSave = viewmodel?.getDataByIdAndType("2", param1?.id) != null

            val fragment_ = praFragment
            if (fragment_ is AlonePlayListFragment) {
                // Same conditions as startPlay, so only the current, allowed page resumes.
                if (fragment_.jsPage >= showIndex && fragment_.showIndext + 1 == showIndex) {
                    mySortPlayBlockResultListener?.onShortPlayUnlocked()
                    frag?.startPlay()
                    locaPlayFragment?.videoToPlay()
                }
            }

            val state = if (param1?.progressState == 1) resources.getString(
                R.string.over
            ) else resources.getString(R.string.over_no)
            // Fills the %s in the episode template and the total template. It appends the finished
            // or ongoing state, chosen by progressState == 1.
            val s = resources.getString(R.string.di)
                .replace("%s", "$showIndex") + " | " + resources.getString(
                R.string.ji
            ).replace("%s", "${param1?.total}") + "(" + "$state" + ")"
            msg2?.text = s
            setSaveView()
        }
    }

    /**
     * Seconds of play counted by the timer for auto-hide. This is a separate field from playTime.
     */
    var playTIme = 0
    var long_tv: TextView? = null
    /**
     * Attaches the player built in initView to content_layout, once per build. A child already
     * tagged "locaPlayFragment" is removed first in its own transaction. Then the SDK player is
     * added if it exists, otherwise the local one.
     */
    override fun onStart() {
        super.onStart()
        if (!isAdd) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            val fragment =
                childFragmentManager.findFragmentByTag("locaPlayFragment")
            if (fragment != null) {
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commit()
            }
            val fragmentTransaction1 = childFragmentManager.beginTransaction()
            val shortPlayFragment = frag
            if (shortPlayFragment != null) {
                fragmentTransaction1.add(R.id.content_layout, shortPlayFragment, "frag")
            } else {
                locaPlayFragment?.let {
                    fragmentTransaction1.add(R.id.content_layout, it, "locaPlayFragment")
                }
            }
            fragmentTransaction1.commit()
            isAdd = true
        }
    }

    /**
     * Sends the end-of-play record only after playStartPoint has set a start time. The local
     * player's progress and time replace the SDK values. A progress of exactly 0.99 is sent as
     * 1.0. The start time then moves to now, so a second call covers only the time after the
     * first.
     */
    fun playEndPoint() {
        if (startPlaySystemTime == 0L) {
            return
        }

        locaPlayFragment?.let {
            progress = it.progress
            playTime = it.playTime
        }

        AnalysisShorft.sendPointEnd(
            "ether", mapOf(
                "ready" to "${param1?.id ?: 0}",    //短剧ID
                "angela" to showIndex,    //当前第几集
                "extremum" to if (progress == 0.99) 1.0 else progress,   //播放进度
                "blake" to playTime,   //播放时长s
                "list" to startPlaySystemTime,    //开始播放时间
                "woke" to System.currentTimeMillis()//结束播放时间
            )
        )
        startPlaySystemTime = System.currentTimeMillis()
    }

    /**
     * Starts a play record. playEndPoint later measures from the same startPlaySystemTime.
     */
    fun playStartPoint() {
        startPlaySystemTime = System.currentTimeMillis()
        AnalysisShorft.sendPointPlay(
            mapOf(
                "benefice" to "${param1?.id ?: 0}",
                "tracery" to showIndex,
                "fiddle" to System.currentTimeMillis()
            )
        )
    }

    /**
     * Passes the parent's jsPage, 6 without one, together with this episode and drama.
     */
    fun refreshData() {
        if (praFragment != null) {
            if (praFragment is AlonePlayListFragment) {
                val alone_ = praFragment as AlonePlayListFragment?
                viewmodel?.refreshData(alone_?.jsPage ?: 6, showIndex, param1)
            }
        }
    }

    /**
     * Shows the save guide at most once while AlonePlayActivity.isShowSaveGuide stays set. It
     * needs at least countThree finished episodes and an unsaved drama. The guide appears 5 s
     * later and slides out 6 s after that if still visible.
     */
    fun showSaveGuide() {
        if (AlonePlayActivity.isShowSaveGuide) {
            return
        }
        if (AlonePlayActivity.playEndNum >= MainActivity.countThree) {
            if (isSave) {
                return
            }
            AlonePlayActivity.isShowSaveGuide = (true)
            sendPoint("collect_prompt_show")
            mybinding.saveGuide.postDelayed({
                context?.let {
                    mybinding.saveGuide.visibility = View.VISIBLE
                    mybinding.save.visibility = View.GONE
                    val animation = AnimationUtils.loadAnimation(it, R.anim.move_show)
                    mybinding.saveGuide.startAnimation(animation)
                }

                mybinding.saveGuide.postDelayed({
                    // The second delay can run after the fragment is detached, so attachment and
                    // the context are checked again here.
                    if (isAdded) {
                        if (mybinding.saveGuide.visibility == View.VISIBLE) {
                            val context_ = context ?: return@postDelayed
                            val animationBottom =
                                AnimationUtils.loadAnimation(context_, R.anim.move_show_no)
                            mybinding.saveGuide.startAnimation(animationBottom)
                            animationBottom?.setAnimationListener(object :
                                Animation.AnimationListener {
                                override fun onAnimationRepeat(animation: Animation?) {
                                }

                                override fun onAnimationEnd(animation: Animation?) {
                                    mybinding.saveGuide.visibility = View.GONE
                                    mybinding.save.visibility = View.VISIBLE
                                }

                                override fun onAnimationStart(animation: Animation?) {
                                }
                            })
                        }
                    }
                }, 6000L)
            }, 5000L)
        }
    }

    /**
     * Null is ignored. Otherwise the bean is replaced and the existing local player gets the new
     * default id and path without being rebuilt.
     */
    fun refPlayBeanMsg(lbean: VideoNetOneResBean.EclimPlayBean?) {
        if (lbean != null) {
            this.locationPalyBean = lbean
            locaPlayFragment?.refPlayUrl(lbean.getPlayId(), lbean.getPlayPath())
        }
    }

    /**
     * Re-reads the favourite state from the shared viewmodel, for example after another page
     * changed it.
     */
    fun refSave() {
        if (isAdded) {
            isSave = viewmodel?.getDataByIdAndType("2", param1?.id) != null
            setSaveView()
        }
    }

    /**
     * Ends a long-press speed-up once, because isLongClick is cleared first. It re-enables pager
     * scrolling and returns to the chosen speed. It reports the press length: 4260 ms gives 42 /
     * 10 = 4.2 s.
     */
    fun refshSpeed() {
        if (isAdded) {
            if (isLongClick) {
                isLongClick = false
                if (praFragment != null && praFragment is AlonePlayListFragment) {
                    val alonePlayListFragment = praFragment as AlonePlayListFragment?
                    alonePlayListFragment?.setVpScro(true)
                }
                mybinding.speedMsgLayout.visibility = View.GONE
                frag?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
                locaPlayFragment?.setVideoSpeed(AlonePlayActivity.playbackSpeed)
                val total = ((System.currentTimeMillis() - speedStartTime) / 100).toFloat() / 10
                AnalysisShorft.sendPointShort(
                    "drama_event",
                    "action" to "long_press_speed_end",
                    "drama_id" to "${param1?.id}",
                    "episode" to "${showIndex}",
                    "from" to AlonePlayActivity.fromSource,
                    "drama_time" to drama_time,
                    "resolution" to resolution,
                    "primary_type" to viType1,
                    "secondary_type" to viType2,
                    "drama_type" to drama_type,
                    "drama_language" to (param1?.language ?: ""),
                    "speed_time" to total,
                    "drama_limit" to VideoLocalPTUtils.getLocalVideoLimitMsg(
                        param1?.id
                    )
                )
            }
        }
    }

    /**
     * Sends one drama_event with the common fields. "ep_done" also adds ep_progress and, on the
     * final episode, the end-of-play record.
     */
    fun sendPoint(key: String) {
        if (key == "ep_done") {
            val play = param1
            // 观看进度：当前集数 / 总集数
            val epProgress =
                if (play != null && play.total <= 0) 0f else showIndex.toFloat() / (play?.total ?: 1)
            // The last episode (showIndex 60 of 60) closes the play record. With a null drama the
            // total is 0, so this always holds.
            if (showIndex >= (play?.total ?: 0)) {
                playEndPoint()
            }
            AnalysisShorft.sendPointShort(
                "drama_event",
                "action" to key,
                "drama_id" to "${param1?.id}",
                "episode" to "${showIndex}",
                "from" to AlonePlayActivity.fromSource,
                "drama_time" to drama_time,
                "resolution" to resolution,
                "primary_type" to viType1,
                "secondary_type" to viType2,
                "drama_type" to drama_type,
                "drama_language" to (param1?.language ?: ""),
                "drama_limit" to VideoLocalPTUtils.getLocalVideoLimitMsg(
                    param1?.id
                ),
                "ep_progress" to epProgress
            )
        } else {
            AnalysisShorft.sendPointShort(
                "drama_event",
                "action" to key,
                "drama_id" to "${param1?.id}",
                "episode" to "${showIndex}",
                "from" to AlonePlayActivity.fromSource,
                "drama_time" to drama_time,
                "resolution" to resolution,
                "primary_type" to viType1,
                "secondary_type" to viType2,
                "drama_type" to drama_type,
                "drama_language" to (param1?.language ?: ""),
                "drama_limit" to VideoLocalPTUtils.getLocalVideoLimitMsg(
                    param1?.id
                )
            )
        }
    }

    /**
     * Counts finished episodes in saved preferences. The first call stores a count of 1, later
     * calls add 1, and a null seeNum counts as 0.
     */
    fun refhSeeEndNum() {
        var jlAprBean = MySpUtils.getUserSeeEndOneEp()
        if (jlAprBean == null) {
            jlAprBean = JlAprBean(1, false)
        } else {
            jlAprBean.seeNum = (jlAprBean.seeNum ?: 0) + 1
        }
        MySpUtils.setUserSeeEndOneEp(jlAprBean)
    }


    /**
     * Parse errors are caught and leave the field null. The local bean is parsed only from a
     * non-empty string. drama_type becomes "own" when categories are null or empty, which includes
     * a null param1.
     */
    fun getDataFromArgumnet() {
        val gson = Gson()
        val args = arguments
        if (args != null) {
            val param1_ = args.getString(ARG_Video) ?: ""
            val param2_ = args.getString(ARG_Local_Video) ?: ""

            try {
                param1 = gson.fromJson(param1_, ShortPlay::class.java)
            } catch (e: Exception) {
            }

            try {
                if (param2_.isNotEmpty()) {
                    locationPalyBean = gson.fromJson(param2_, VideoNetOneResBean.EclimPlayBean::class.java)
                }
            } catch (e: java.lang.Exception) {
            }

        }
        if ((param1?.categories?.size ?: 0) <= 0) {
            drama_type = "own"
        }
    }

    /**
     * Runs once per instance, and only for episodes within jsPage. When isShowYs is set, it hides
     * gg_layout unless showIndex is a multiple of tabCountLimit: with 5, episode 10 keeps it and
     * episode 7 hides it.
     */
    fun showYsGG() {
        if (praFragment != null && praFragment is AlonePlayListFragment) {
            if ((praFragment as AlonePlayListFragment?)!!.jsPage < showIndex) {
                return
            }
        }

        if (MainActivity.isShowYs) {
            if (isAddGG) {
                return
            }
            isAddGG = true

            if (showIndex % MainActivity.tabCountLimit != 0) {
                gg_layout?.visibility = View.GONE
            }
        }
    }

    /**
     * Both values travel as strings. getDataFromArgumnet parses the first as ShortPlay JSON and
     * the second, when non-empty, as VideoNetOneResBean.EclimPlayBean JSON.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String?, knowId: String?) =
            AlonePlayFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_Video, param1)
                    putString(ARG_Local_Video, knowId)
                }
            }

        const val ARG_Video = "param1"
        const val ARG_Local_Video = "param2"
    }
}
