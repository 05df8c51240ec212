/*
 * Shows one short drama in a home feed page, in one of two modes picked by isPlayView. In player
 * mode it hosts an SDK detail player with title, description and favorite controls; otherwise it
 * shows a native ad in gg_Layout. setData must run before onCreateView, because setMainPlayView
 * calls initView to build the player fragment, and onStart then adds that fragment once. Player
 * callbacks pause playback whenever MainActivity.SHOW_PAGE is not 1 or isShow is false. Episode
 * clicks and finished episodes open AlonePlayActivity, and favorites are stored through SaveDao
 * under type "2".
 */
package com.example.syvanix.view

import android.annotation.SuppressLint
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
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.example.syvanix.AlonePlayActivity
import com.example.syvanix.MainActivity
import com.example.syvanix.R
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.databinding.AdmobFullYsLayoutBinding
import com.example.syvanix.utils.AdmobFullYsUtils
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.AppraiseUtils
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.VideoDataUtils
import com.google.gson.Gson
import java.util.Timer
import java.util.TimerTask

class MainVideoPlayFragment : Fragment() {
    /**
     * The drama being shown, set only through setData. While it is null, initView creates no
     * player fragment, so every frag call is skipped.
     */
    private var param1: ShortPlay? = null
    /**
     * Opened in onCreate, and reopened in setPlayOnResame if it is still null; reDao is read from
     * it again in initView, refSave and setPlayOnResame.
     */
    var reDatabase: SaveDatabase? = null
    var reDao: SaveDao? = null
    var frag: ShortPlayFragment? = null
    /**
     * Favorite flag that the save button, refSave and setPlayOnResame keep equal to whether a type
     * "2" record exists for param1's id; setSaveView draws from it.
     */
    var isSave = false
    var name: TextView? = null
    var msg: TextView? = null
    var msg2: TextView? = null
    var save_tv: TextView? = null
    var save_name: TextView? = null
    var praFragment: Fragment? = null
    var gson = Gson()

    /**
     * Seconds counted by the timer while SHOW_PAGE is 1; it goes back to 0 on any tick where
     * another page is active.
     */
    var showTimes = 0
    var timer: Timer? = null

    /**
     * Makes onStart add the player fragment only once per initView call; initView sets it back to
     * false.
     */
    var isAdd = false


    /**
     * True from setPlayOnResame until onPause; while it is false, the player callbacks pause
     * playback.
     */
    var isShow = false
    /**
     * Lets showGGView inflate the ad only once until onDestroy clears the flag.
     */
    var isShowGG = false

    val ysGG by lazy { AdmobFullYsUtils() }

    var gg_Layout: FrameLayout? = null

    /**
     * Episode passed to startPlayIndex, stored with a favorite and shown in msg2; nothing here
     * changes it from 1.
     */
    var showIndex = 1
    /**
     * Read in onCreateView, onResume, onStart and playIndex to pick between player mode and ad
     * mode; the default is player mode.
     */
    var isPlayView = true

    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    val appraiseUtils by lazy { AppraiseUtils(requireActivity()) }

    companion object {
        @JvmStatic
        fun newInstance(): MainVideoPlayFragment {
            val fragment = MainVideoPlayFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Builds the SDK page config and creates frag, but does not attach it; onStart does that.
     * Called from setMainPlayView during onCreateView.
     */
    fun initView() {
        isAdd = false
        reDao = reDatabase?.recordDao
        val builder = PSSDK.DetailPageConfig.Builder()
        builder.apply {
            hideLeftTopCloseAndTitle(true, null) //隐藏顶部和关闭
            displayTextVisibility(3, false)
            displayTextVisibility(2, false)
            // Limits the player to this drama's episodes, starting at showIndex.
            playSingleItem(true) //仅播放本条
            progressBarMarginToBottom(5) // 设置进度条距底部距离
            displayBottomExtraView(false)  // 控制底部额外控件是否显示
            startPlayIndex(showIndex)

        }
        // When param1 is null, no new fragment is created and frag keeps any earlier value.
        param1?.let {
            frag = PSSDK.createDetailFragment(
                it,
                builder.build(),
                object : PSSDK.ShortPlayDetailPageListener {
                    // No episode is reported as blocked, and showAdIfNeed below is left empty.
                    override fun isNeedBlock(shortPlay: ShortPlay, index: Int): Boolean {
                        //当前集数是否需要屏蔽
                        return false
                    }

                    override fun showAdIfNeed(
                        shortPlay: ShortPlay,
                        index: Int,
                        shortPlayBlockResultListener: PSSDK.ShortPlayBlockResultListener,
                    ) {
                    }

                    override fun onItemSelected(
                        index: Int,
                        itemType: PSSDK.ShortPlayDetailPageListener.ItemType?,
                    ) {
                        // 选中某一项
                    }

                    // Logs the failure with showIndex as the episode, not the failing index. The
                    // genre fields come from the local bean found by id, using 0 when param1 is
                    // null and "" when no bean is found.
                    override fun onPlayFailed(errorInfo: PSSDK.ErrorInfo): Boolean {
                        AnalysisShorft.sendPointShort(
                            "drama_event",
                            "play_err",
                            errorInfo.msg.toString(),
                            "drama_id",
                            "${param1?.id}",
                            "episode",
                            "${showIndex}",
                            "primary_type",
                            VideoDataUtils.getLocalVideoBeanById(
                                param1?.id ?: 0
                            )?.primary_type ?: "",
                            "secondary_type",
                            VideoDataUtils.getLocalVideoBeanById(
                                param1?.id ?: 0
                            )?.secondary_type ?: ""

                        )
                        return false
                    }

                    // Same check as onVideoPlayStateChanged and onVideoInfoFetched: if the home
                    // page is not page 1, or this fragment is not resumed, playback is paused so a
                    // hidden page stays silent.
                    override fun onShortPlayPlayed(shortPlay: ShortPlay, index: Int) {
                        // 播放了某个短剧

                        if (MainActivity.SHOW_PAGE != 1 || !isShow) {
                            frag?.pausePlay()
                        }
                    }

                    // `it` is the param1 captured in initView, not the callback's shortPlay. With
                    // total 60 and index 1, it logs the autoplay event and opens episode 2 without
                    // the dialog; when index equals total, nothing happens.
                    override fun onVideoPlayCompleted(shortPlay: ShortPlay, index: Int) {
                        //视频播放结束
                        if (it.total > index) {
                            AnalysisShorft.sendPointShort(
                                "home",
                                "for_you",
                                "foryou_autoplay_done",
                                "drama_id",
                                "${param1?.id}",
                                "primary_type",
                                VideoDataUtils.getLocalVideoBeanById(
                                    param1?.id ?: 0
                                )?.primary_type ?: "",
                                "secondary_type",
                                VideoDataUtils.getLocalVideoBeanById(
                                    param1?.id ?: 0
                                )?.secondary_type ?: ""
                            )
                            // Sets the source tag before playIndex starts the activity.
                            AlonePlayActivity.setForm("discover_auto")
                            playIndex(index + 1, false)
                        }
                    }

                    override fun onVideoPlayStateChanged(
                        shortPlay: ShortPlay,
                        index: Int,
                        playState: Int,
                    ) {
                        // 视频播放器切换状态回调
                        //页面隐藏了
                        if (MainActivity.SHOW_PAGE != 1 || !isShow) {
                            frag?.pausePlay()
                        }

                    }

                    override fun onVideoInfoFetched(
                        shortPlay: ShortPlay,
                        index: Int,
                        videoPlayInfo: PSSDK.VideoPlayInfo,
                    ) {
                        //获取到某一集的视频播放信息

                        if (MainActivity.SHOW_PAGE != 1 || !isShow) {
                            frag?.pausePlay()
                        }

                    }


                    override fun onEnterImmersiveMode() {
                        // 进入沉浸式播放
                    }

                    override fun onExitImmersiveMode() {
                        // 退出沉浸式播放

                    }

                })
        }

    }

    /**
     * Opens the database as soon as a context exists, so refSave and the save button can reach
     * reDao.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            reDatabase = SaveDatabase.getDataBase(it)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video_play, container, false)

        gg_Layout = view.findViewById(R.id.gg_layout)

        // Player mode shows paly_content and hides the ad container; ad mode does the reverse and
        // leaves the player views unbound.
        if (isPlayView) {
            view.findViewById<RelativeLayout>(R.id.paly_content).visibility = View.VISIBLE
            gg_Layout?.visibility = View.GONE
            // This also calls initView, so param1 must already be set here for frag to exist.
            setMainPlayView(view)
        } else {
            view.findViewById<RelativeLayout>(R.id.paly_content).visibility = View.GONE
            gg_Layout?.visibility = View.VISIBLE
        }
        return view
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer and clears isShowGG, so a later showGGView call inflates the ad again.
        stopGnTimer()
        isShowGG = false
    }

    override fun onPause() {
        super.onPause()
        // Set to false before pausing, so any callback arriving later also pauses.
        isShow = false
        frag?.pausePlay()
    }

    override fun onResume() {
        super.onResume()
        // Player mode keeps "discover", while ad mode overwrites it below.
        CacheData.end_event = "discover"
        if (isPlayView) {
            CacheData.end_event = "discover"
            setPlayOnResame()

            // Sends a "show" event on every resume in player mode.
            AnalysisShorft.sendPointShort(
                "home",
                "for_you",
                "show",
                "drama_id",
                "${param1?.id}",
                "primary_type",
                VideoDataUtils.getLocalVideoBeanById(param1?.id ?: 0)?.primary_type ?: "",
                "secondary_type",
                VideoDataUtils.getLocalVideoBeanById(param1?.id ?: 0)?.secondary_type ?: ""
            )

        } else {
            CacheData.end_event = "full_native_show"
            showGGView()
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreateView has built frag. If frag is null, an empty transaction is still
        // committed and isAdd is still set.
        if (isPlayView && !isAdd) {


            var transaction = getChildFragmentManager().beginTransaction();
            frag?.let {
                transaction.add(R.id.content_layout, it);
            }
            transaction.commit()
            isAdd = true
        }
    }


    /**
     * Serializes param1 with Gson and passes it with the episode and dialog flag; does nothing in
     * ad mode. For example, the episode buttons send posi 1 with isShowDialog true.
     */
    fun playIndex(posi: Int, isShowDialog: Boolean) {
        if (isPlayView) {
            var s = gson.toJson(param1, ShortPlay::class.java)
            var intent = Intent(context, AlonePlayActivity::class.java)
            intent.putExtra("json", s)
            intent.putExtra("index", posi)
            intent.putExtra("isshow", isShowDialog)
            startActivity(intent)
        }

    }

    /**
     * Reads the favorite state from the database again and redraws the icon, for callers that need
     * the view brought up to date.
     */
    fun refSave() {
        reDao = reDatabase?.recordDao
        isSave = reDao?.getDataByIdAndType("2", param1?.id) != null
        setSaveView()

    }

    fun setData(data: ShortPlay) {
        param1 = data
    }

    /**
     * Order matters: initView builds the player first, the text views are then bound and filled
     * from param1, and the watch timer starts last.
     */
    fun setMainPlayView(
        view: View,
    ) {
        initView()
        name = view.findViewById(R.id.name)
        msg = view.findViewById(R.id.msg)
        msg2 = view.findViewById(R.id.msg2)
        save_tv = view.findViewById(R.id.save_tv)
        save_name = view.findViewById(R.id.save_name)
        name?.text = param1?.title
        msg?.text = param1?.desc

        appraiseUtils.setResListener(object : AppraiseUtils.ApprResListener {
            // Restarts playback once the appraise UI closes; any exception from the player is
            // swallowed.
            override fun close() {
                try {
                    frag?.startPlay()
                } catch (e: Exception) {

                }
            }

            override fun resSuc() {

            }

        })


        view.findViewById<LinearLayout>(R.id.save).setOnClickListener {
            // The flag flips before the database write. When showAprMain returns true, playback is
            // paused until the listener's close restarts it.
            isSave = !isSave
            if (isSave) {//收藏
                if (appraiseUtils.showAprMain(context, param1?.id)) {
                    stopPlay()
                }

                AnalysisShorft.sendPointShort(
                    "home",
                    "for_you",
                    "click_favorite",
                    "drama_id",
                    "${param1?.id}",
                    "primary_type",
                    VideoDataUtils.getLocalVideoBeanById(
                        param1?.id ?: 0
                    )?.primary_type ?: "",
                    "secondary_type",
                    VideoDataUtils.getLocalVideoBeanById(
                        param1?.id ?: 0
                    )?.secondary_type ?: ""
                )

                // Saves with type "2" and the current showIndex, the same key that the lookups
                // query.
                reDao?.addData(SaveShortPlay(param1, "2", showIndex))

            } else {//取消收藏

                AnalysisShorft.sendPointShort(
                    "home",
                    "for_you",
                    "close_favorite",
                    "drama_id",
                    "${param1?.id}",
                    "primary_type",
                    VideoDataUtils.getLocalVideoBeanById(
                        param1?.id ?: 0
                    )?.primary_type ?: "",
                    "secondary_type",
                    VideoDataUtils.getLocalVideoBeanById(
                        param1?.id ?: 0
                    )?.secondary_type ?: ""
                )

                // Deletes the record found by the same id and type "2"; setSaveView then redraws
                // from isSave.
                reDao?.deleteData(reDao?.getDataByIdAndType("2", param1?.id))
            }
            setSaveView()
        }

        // xj and xj_2 behave the same: log click_ep, tag "discover_click" and open episode 1 with
        // the dialog flag set, but only when param1 is not null.
        view.findViewById<LinearLayout>(R.id.xj).setOnClickListener(object : MyOneClickLis() {
            override fun onSingleClick(v: View?) {
                param1?.let {
                    AnalysisShorft.sendPointShort(
                        "home",
                        "for_you",
                        "click_ep",
                        "drama_id",
                        "${param1?.id}",
                        "primary_type",
                        VideoDataUtils.getLocalVideoBeanById(
                            param1?.id ?: 0
                        )?.primary_type ?: "",
                        "secondary_type",
                        VideoDataUtils.getLocalVideoBeanById(
                            param1?.id ?: 0
                        )?.secondary_type ?: ""
                    )
                    AlonePlayActivity.setForm("discover_click")
                    playIndex(1, true)
                }
            }

        })
        view.findViewById<LinearLayout>(R.id.xj_2).setOnClickListener(object : MyOneClickLis() {
            override fun onSingleClick(v: View?) {
                param1?.let {
                    AnalysisShorft.sendPointShort(
                        "home",
                        "for_you",
                        "click_ep",
                        "drama_id",
                        "${param1?.id}",
                        "primary_type",
                        VideoDataUtils.getLocalVideoBeanById(
                            param1?.id ?: 0
                        )?.primary_type ?: "",
                        "secondary_type",
                        VideoDataUtils.getLocalVideoBeanById(
                            param1?.id ?: 0
                        )?.secondary_type ?: ""
                    )

                    AlonePlayActivity.setForm("discover_click")
                    playIndex(1, true)
                }
            }

        })

        startGnTime()
    }

    /**
     * Runs on each player-mode resume. It marks the page shown, records the id as seen, reopens
     * the database if needed, refreshes the favorite state, then starts or pauses by SHOW_PAGE.
     * Any exception, such as reading resources while detached, skips the remaining steps silently.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setPlayOnResame() {
        isShow = true
        MySpUtils.setSeeVideoIdList(param1?.id ?: 0)
        try {
            if (reDatabase == null) {
                context?.let {
                    reDatabase = SaveDatabase.getDataBase(it)
                }
            }

            reDao = reDatabase?.recordDao
            isSave = reDao?.getDataByIdAndType("2", param1?.id) != null
            if (MainActivity.SHOW_PAGE == 1) {
                frag?.startPlay()
            } else {
                frag?.pausePlay()
            }
            // A progressState of 1 selects R.string.over; any other value, including null, selects
            // over_no.
            var sss = if (param1?.progressState == 1) resources.getString(R.string.over) else
                resources.getString(R.string.over_no)
            // Replaces "%s" in di with showIndex and in ji with total. With showIndex 1 and total
            // 60, it shows both filled strings and then the state in parentheses; a null total is
            // inserted as "null".
            msg2?.text =
                "${resources.getString(R.string.di).replace("%s", showIndex.toString())} | ${
                    resources.getString(
                        R.string.ji
                    ).replace("%s", param1?.total.toString())
                }($sss)"
            setSaveView()


        } catch (_: Exception) {
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setSaveView() {
        // Picks the filled or empty favorite image from isSave.
        if (isSave) {
            save_tv?.setBackgroundResource(R.mipmap.log_save)
        } else {
            save_tv?.setBackgroundResource(R.mipmap.log_save_no)
        }
    }

    fun setPrarentFrag(frg: Fragment) {
        praFragment = frg
    }

    /**
     * Returns early after the first call, so repeated resumes in ad mode do not inflate new ads.
     */
    fun showGGView() {
        if (isShowGG) {
            return
        }
        isShowGG = true

        // Inflates the ad layout without a parent, lets ysGG fill it, then clears the container so
        // only this ad view stays in it.
        var vb = AdmobFullYsLayoutBinding.inflate(LayoutInflater.from(requireActivity()))
        ysGG.showNativeAdView(vb)
        gg_Layout?.removeAllViews()
        gg_Layout?.addView(vb.root)
    }

    fun startGnTime() {
        // Only one timer exists at a time. It ticks every 1000 ms after a 1000 ms delay, and run
        // executes on the Timer's own thread.
        if (timer == null) {
            timer = Timer()
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    if (MainActivity.SHOW_PAGE == 1) {
                        showTimes += 1
                        // After ten ticks in a row with SHOW_PAGE at 1, showTimes reaches 10 and
                        // one watch event is sent. isSend is never cleared here, so this instance
                        // sends it at most once, even when leaving the page resets the count.
                        if (showTimes == 10 && !isSend) {//该短剧被观看10秒
                            isSend = true
                            AnalysisShorft.sendPointShort(
                                "home",
                                "for_you",
                                "foryou_watch",
                                "drama_id",
                                "${param1?.id}",
                                "primary_type",
                                VideoDataUtils.getLocalVideoBeanById(
                                    param1?.id ?: 0
                                )?.primary_type ?: "",
                                "secondary_type",
                                VideoDataUtils.getLocalVideoBeanById(
                                    param1?.id ?: 0
                                )?.secondary_type ?: ""
                            )

                        }
                    } else {
                        showTimes = 0
                    }
                }
            }, 1000, 1000) //延迟1s，每隔1s执行1次run方法
        }

    }


    /**
     * Set by the timer once the 10-second watch event has been sent.
     */
    var isSend = false


    fun stopGnTimer() {
        // Cancels the timer and drops the reference, so startGnTime can create a fresh one.
        timer?.cancel()
        timer = null
    }

    /**
     * Used by the save button to pause playback while the appraise UI is showing.
     */
    fun stopPlay() {
        frag?.pausePlay()
    }

}
