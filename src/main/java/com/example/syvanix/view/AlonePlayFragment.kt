/*
 * Shows one episode of a ShortPlay inside a PSSDK detail fragment and wraps it with overlay
 * controls for saving, choosing a resolution, opening an episode list and placing a native ad.
 * setData and setPrarentFrags must be called before the view is created, because onCreateView and
 * initView read param1 and praFragment to build the child player, write a history record and hand
 * the parent to the once-per-second timer. onStart attaches the player once and starts it after a
 * delay. startPlay, onResume and the SDK callbacks let an episode run only when the parent
 * AlonePlayListFragment's jsPage is at least showIndex and its showIndext plus one equals
 * showIndex. The listener callbacks, the timer and the lifecycle methods share flags such as
 * isShow, inIsShowXj, ispLaying and playInfo, and records of types "1" and "2" are kept in SaveDao
 * by deleting and then adding them again.
 */
package com.example.syvanix.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.AlonePlayActivity
import com.example.syvanix.MainActivity
import com.example.syvanix.R
import com.example.syvanix.bean.SaveDao
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.databinding.AdmobYsLayoutBinding
import com.example.syvanix.utils.AdmobYsUtils
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.AppraiseUtils
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.VideoDataUtils
import com.ss.ttvideoengine.Resolution
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

class AlonePlayFragment : Fragment() {

    /**
     * Player created in initView by PSSDK.createDetailFragment; it is null before that and again
     * after onDestroy, so every call on it goes through ?.
     */
    var frag: ShortPlayFragment? = null
    /**
     * True between onResume and onPause; the timer counts showTimes only while it is true, and
     * several SDK callbacks pause the player while it is false.
     */
    var isShow = false

    /**
     * Set in initView when the player is created; onShortPlayPlayed measures drama_time from it.
     */
    var startTime: Long = 0

    /**
     * Makes onStart add the player to childFragmentManager only once; initView sets it back to
     * false for each newly created player.
     */
    private var isAdd = false
    /**
     * Last VideoPlayInfo from onVideoInfoFetched; its supportResolutions fill the resolution list,
     * and showDefinitionCheck does nothing while it is null.
     */
    var playInfo: PSSDK.VideoPlayInfo? = null
    /**
     * Parent fragment, cast to AlonePlayListFragment at every use; its jsPage, showIndext and
     * startJS decide whether this episode may play.
     */
    var praFragment: Fragment? = null

    /**
     * Seconds counted by the timer while isShow is true and reset to 0 as soon as the fragment is
     * hidden, so the show event fires once per visible stretch of ten seconds.
     */
    var showTimes = 0

    /**
     * Adapter position of the chosen resolution; convert gives that row the highlighted
     * background.
     */
    var checkQxdIndex = 0

    /**
     * Set true in onCreateView and cleared by the first onResume, so the ad location event is
     * considered once per created view.
     */
    var isSendAdSen = false
    /**
     * Seconds from player creation to first play, set once in onShortPlayPlayed and sent with
     * every analytics event; stays 0.0 when it is never measured.
     */
    var drama_time: Double = 0.0

    var qxd_layout: RelativeLayout? = null
    var rc: RecyclerView? = null
    var qxd_kb: TextView? = null
    var qxd: TextView? = null

    var kj_layout: RelativeLayout? = null
    private var cx_tv: TextView? = null
    /**
     * Seconds of play counted by the timer; reaching 4 hides kj_layout, and showOrHidKj(true)
     * resets it to 0.
     */
    var playTIme = 0
    /**
     * The single Timer started by startTime and cancelled by stopGnTimer in onDestroy.
     */
    var timer11: Timer? = null
    private var gg_layout: FrameLayout? = null

    /**
     * Set true by isNeedBlock and false when the player is created or playback fails; read through
     * isGetOver.
     */
    private var isLoadVideoSuc = false

    /**
     * Whether a type "2" record exists for this play; setSaveView picks the icon from it.
     */
    private var isSave = false
    private var save_tv: TextView? = null
    var reDao: SaveDao? = null
    var reDatabase: SaveDatabase? = null
    private var save_name: TextView? = null

    /**
     * Episode number this fragment shows, set by setData; it is also the player's start index.
     */
    var showIndex = 1

    private var param1: ShortPlay? = null

    /**
     * True only while the SDK reports state 1 and no gate has paused the player; the timer counts
     * playTIme only while it is true.
     */
    var ispLaying = false
    var name: TextView? = null
    var msg: TextView? = null
    var msg2: TextView? = null
    /**
     * Set once showYsGG gets past its early returns, so the ad is placed at most once until
     * onDestroy clears it.
     */
    var isAddGG = false
    /**
     * Passed in through setData; while true, the SDK callbacks pause playback, and startPlay
     * clears it.
     */
    var inIsShowXj = false

    /**
     * Listener handed over in showAdIfNeed; startPlay and onResume call onShortPlayUnlocked on it
     * before starting the player.
     */
    var mySortPlayBlockResultListener: PSSDK.ShortPlayBlockResultListener? = null

    //默认是1080p
    var resolution = "1080P"

    val ysGG by lazy {
        AdmobYsUtils()
    }

    /**
     * primary_type and secondary_type of the local video bean for param1, filled in onCreateView
     * and sent with each analytics event; empty when no bean is found.
     */
    var viType1 = ""
    var viType2 = ""

    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    val appraiseUtils by lazy {
        AppraiseUtils(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Lets onResume consider the ad location event once for this view.
        isSendAdSen = true
        // The database must be set before initView, which takes recordDao from it.
        context?.let { reDatabase = SaveDatabase.getDataBase(it) }
        val view = inflater.inflate(R.layout.fragment_alone_play, container, false)
        // initView builds the player before any view lookup; an exception there is caught and
        // ignored, and the controls are still built.
        try {
            initView()
        } catch (e: Exception) {

        }


        qxd_layout = view.findViewById(R.id.qxd_layout)
        rc = view.findViewById(R.id.rc)
        qxd_kb = view.findViewById(R.id.qxd_kb)
        kj_layout = view.findViewById(R.id.kj_layout)
        gg_layout = view.findViewById(R.id.gg_layout)
        cx_tv = view.findViewById(R.id.cx_tv)
        cx_tv?.setOnClickListener {

        }
        // Pressing cx_tv shows kj_layout again and restarts the playTIme count; returning false
        // lets the touch go on to the click listener.
        cx_tv?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    showOrHidKj(true)
                }
                return false
            }
        })


        // A missing param1 looks up id 0, and a missing bean leaves both types empty.
        val localVideoBeanById = VideoDataUtils.getLocalVideoBeanById(param1?.id ?: 0)
        viType1 = localVideoBeanById?.primary_type ?: ""
        val localVideoBeanById2 = VideoDataUtils.getLocalVideoBeanById(param1?.id ?: 0)
        viType2 = localVideoBeanById2?.secondary_type ?: ""


        name = view.findViewById(R.id.name)
        msg = view.findViewById(R.id.msg)
        msg2 = view.findViewById(R.id.msg2)
        save_tv = view.findViewById(R.id.save_tv)

        save_name = view.findViewById(R.id.save_name)

        view.findViewById<TextView>(R.id.title).setText(param1?.title)
        view.findViewById<LinearLayout>(R.id.back_layout).setOnClickListener {
            activity?.finish()

        }

        name?.text = param1?.title
        if (msg != null) {
            msg?.text = param1?.desc
        }
        // When the dialog from showAprMain closes, playback resumes through startPlay, which still
        // applies the episode gates.
        appraiseUtils.setResListener(object : AppraiseUtils.ApprResListener {
            override fun resSuc() {
                try {
                    (praFragment as AlonePlayListFragment?)?.refreshGiveEp()
                } catch (e: Exception) {

                }
            }

            override fun close() {
                startPlay()
            }
        })

        // Toggles the saved state: saving writes a type "2" record for the current episode, while
        // unsaving looks that record up and deletes it; each branch sends its own analytics event
        // before the icon is redrawn.
        view.findViewById<LinearLayout>(R.id.save).setOnClickListener {
            isSave = if (isSave) {
                false
            } else {
                true
            }
            if (isSave) {
                // When showAprMain returns true, playback pauses here and the close callback above
                // resumes it.
                if (appraiseUtils.showAprMain(context, param1?.id)) {
                    stopPlay()
                }

                AnalysisShorft.sendPointShort(
                    "drama_event",
                    "action",
                    "favorites_done",
                    "drama_id",
                    "" + param1?.id,
                    "episode",
                    "" + showIndex,
                    "from",
                    AlonePlayActivity.form,
                    "drama_time",
                    drama_time,
                    "resolution",
                    resolution,
                    "primary_type",
                    viType1,
                    "secondary_type",
                    viType2,
                )
                reDao?.addData(SaveShortPlay(param1, "2", showIndex))
            } else {
                AnalysisShorft.sendPointShort(
                    "drama_event",
                    "action",
                    "favorites_close",
                    "drama_id",
                    "" + param1?.id,
                    "episode",
                    "" + showIndex,
                    "from",
                    AlonePlayActivity.form,
                    "drama_time",
                    drama_time,
                    "resolution",
                    resolution,
                    "primary_type",
                    viType1,
                    "secondary_type",
                    viType2,
                )
                val d1 = reDao?.getDataByIdAndType("2", param1?.id)
                reDao?.deleteData(d1)
            }
            setSaveView()
        }
        // Both xj and xj_2 open the parent's bottom dialog for this play at the current episode;
        // nothing happens before setData.
        view.findViewById<LinearLayout>(R.id.xj).setOnClickListener {
            if (param1 != null) {
                (praFragment as AlonePlayListFragment?)?.showBotmDialog(param1!!, showIndex, true)
            }
        }

        view.findViewById<LinearLayout>(R.id.xj_2).setOnClickListener {

            if (param1 != null) {
                (praFragment as AlonePlayListFragment?)?.showBotmDialog(param1!!, showIndex, true)
            }
        }

        qxd = view.findViewById(R.id.qxd)
        qxd?.setOnClickListener {
            showDefinitionCheck()
        }
        // The timer is started here, so praFragment must already be set for the timer to see the
        // parent.
        startTime()
        // Touching outside the resolution list closes it, brings back kj_layout and resumes
        // through startPlay; returning true consumes the touch.
        qxd_kb?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    qxd_layout?.visibility = View.GONE
                    kj_layout?.visibility = View.VISIBLE
                    startPlay()
                }
                return true
            }
        })
        rc?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rc?.adapter = qxdAdapter
        // Applies the picked Resolution to the player, closes the list and resumes. The label
        // comes only from the position: position 1 shows 720P and becomes resolution, while a
        // position above 3 leaves qxd's text and resolution as they were.
        qxdAdapter.setOnItemClickListener { adapter, view, position ->
            frag?.setResolution(qxdAdapter.getItem(position))
            qxd_layout?.visibility = View.GONE
            kj_layout?.visibility = View.VISIBLE
            startPlay()
            // Stored so that the next notifyDataSetChanged in showDefinitionCheck highlights this
            // row.
            checkQxdIndex = position
            when (position) {
                0 -> {
                    qxd?.text = "1080P"
                }

                1 -> {
                    qxd?.text = "720P"
                }

                2 -> {
                    qxd?.text = "640P"
                }

                3 -> {
                    qxd?.text = "450P"
                }
            }
            resolution = qxd?.text.toString().trim()
        }


        return view
    }

    /**
     * Row labels depend only on the row's position, so with the reversed list the first row reads
     * 1080P. The row at checkQxdIndex gets bg_qxd_k and every other row gets bg_d9d9d9_8dp.
     */
    private val qxdAdapter by lazy {
        object : BaseQuickAdapter<Resolution, BaseViewHolder>(R.layout.item_qxd_layout) {
            override fun convert(holder: BaseViewHolder, item: Resolution) {
                when (getItemPosition(item)) {
                    0 -> {
                        holder.setText(R.id.tv1, "1080P")
                    }

                    1 -> {
                        holder.setText(R.id.tv1, "720P")
                    }

                    2 -> {
                        holder.setText(R.id.tv1, "640P")
                    }

                    3 -> {
                        holder.setText(R.id.tv1, "450P")
                    }
                }
                if (checkQxdIndex == getItemPosition(item)) {
                    holder.setBackgroundResource(R.id.tv1, R.drawable.bg_qxd_k)
                } else {
                    holder.setBackgroundResource(R.id.tv1, R.drawable.bg_d9d9d9_8dp)
                }
            }
        }
    }

    /**
     * Calls startPlayIndex and onDestroy on the player, drops the reference, cancels the timer and
     * clears isAddGG so that a new view can place the ad again.
     */
    override fun onDestroy() {
        super.onDestroy()
        frag?.startPlayIndex(10000)
        frag?.onDestroy()
        frag = null
        stopGnTimer()
        isAddGG = false
    }

    /**
     * Pauses the player, records history through refshLsData, shows kj_layout again and marks the
     * fragment hidden so the timer and callbacks stop treating it as on screen.
     */
    override fun onPause() {
        super.onPause()
        frag?.pausePlay()
        refshLsData()
        showOrHidKj(true)
        isShow = false
        Log.e("main", "-------frgment::onPause")

    }

    override fun onResume() {
        super.onResume()
        // Set first, because showYsGG and the gates below depend on it.
        isShow = true
        showYsGG()
        if (isSendAdSen) {
            // Only episodes that are multiples of ysGGnum send the ad location; with ysGGnum 3,
            // for example, episode 6 sends and episode 7 does not. The flag is cleared either way,
            // so later resumes of this view send nothing.
            if (showIndex % MainActivity.ysGGnum == 0) {
                AnalysisShorft.sendAdLocation("instory_native")
            }
            isSendAdSen = false
        }
        // From episode seeNumTj onward, each resume passes the play id to setSeeSecondaryType.
        if (showIndex >= MainActivity.seeNumTj) {
            val id1 = param1?.id
            if (id1 != null) {
                VideoDataUtils.setSeeSecondaryType(id1)
            }

        }
        // Everything below needs the DAO that initView set.
        if (reDao != null) {
            try {
                // The saved state is read again from the database on every resume.
                isSave = reDao?.getDataByIdAndType("2", param1?.id) != null
            } catch (e: Exception) {
            }
            try {
                // Restarts only an unlocked episode that is also the parent's current one: with
                // jsPage 6, showIndext 4 and showIndex 5, the listener is released and the player
                // starts.
                val jsPage = (praFragment as AlonePlayListFragment?)?.jsPage ?: 6
                if (jsPage >= showIndex) {//能看
                    val showIndext = (praFragment as AlonePlayListFragment?)?.showIndext ?: 1
                    if (showIndext + 1 == showIndex) {
                        mySortPlayBlockResultListener?.onShortPlayUnlocked()
                        frag?.startPlay()
                    }
                }

            } catch (e: Exception) {

            }
            // Builds the status line: the di string with %s replaced by showIndex, a bar, the ji
            // string with %s replaced by total, then over or over_no in parentheses, chosen by
            // whether progressState is 1.
            try {
                val string = if (param1 != null && param1!!.progressState == 1) {
                    resources.getString(R.string.over)
                } else {
                    resources.getString(R.string.over_no)
                }
                val msg2Str =
                    "${resources.getString(R.string.di).replace("%s", "" + showIndex)} | ${
                        resources.getString(R.string.ji).replace("%s", "" + param1?.total)
                    }($string)"

                msg2?.text = msg2Str
            } catch (e: Exception) {

            }
            setSaveView()
        }
    }

    /**
     * Adds the player to content_layout once per created player, then resumes and starts it 500 ms
     * later through a post on name. This start does not check the episode gates;
     * onVideoPlayStateChanged pauses the player afterwards when they fail.
     */
    override fun onStart() {
        super.onStart()
        if (!isAdd) {
            val trans = childFragmentManager.beginTransaction()
            frag?.let { trans.add(R.id.content_layout, it) }
            trans.commit()
            isAdd = true
            name?.postDelayed({
                frag?.onResume()
                frag?.startPlay()
            }, 500)
        }
    }

    private fun setSaveView() {
        if (isSave) {
            save_tv?.setBackgroundResource(R.mipmap.log_save)
        } else {
            save_tv?.setBackgroundResource(R.mipmap.log_save_no)
        }
    }

    /**
     * Opens the resolution list only when playInfo offers more than one resolution. The list is
     * filled once, in reverse order of supportResolutions; later opens only rebind the rows so
     * that the highlight follows checkQxdIndex. The player stays paused while the list is open.
     */
    private fun showDefinitionCheck() {
        playInfo?.let {
            if ((playInfo!!.supportResolutions?.size ?: 0) > 1) {
                qxd_layout?.visibility = View.VISIBLE
                kj_layout?.visibility = View.GONE
                if (qxdAdapter.data.size <= 0) {
                    val rans = playInfo!!.supportResolutions.toList()
                    Collections.reverse(rans)
                    qxdAdapter.setList(rans)
                } else {
                    qxdAdapter.notifyDataSetChanged()
                }
                frag?.pausePlay()
            }
        }
    }

    /**
     * Places the native ad in gg_layout at most once per view. It returns early for locked
     * episodes (jsPage below showIndex), when MainActivity.isShowYs is false, or when isAddGG is
     * set. isAddGG is set before the multiple check, so an episode that is not a multiple of
     * ysGGnum also blocks later attempts, and the ad is shown only when showNativeAdView returns
     * true.
     */
    private fun showYsGG() {
        try {
            val jsPage = (praFragment as AlonePlayListFragment?)?.jsPage ?: 6
            if (jsPage < showIndex) {
                return
            }
        } catch (e: Exception) {
        }

        if (!MainActivity.isShowYs) {
            return
        }
        if (isAddGG) {
            return
        }
        isAddGG = true

        if (showIndex % MainActivity.ysGGnum == 0) {
            try {
                val binding = AdmobYsLayoutBinding.inflate(LayoutInflater.from(requireActivity()))
                if (ysGG.showNativeAdView(binding)) {
                    gg_layout?.visibility = View.VISIBLE
                    gg_layout?.removeAllViews()
                    gg_layout?.addView(binding?.root)
                } else {
                    gg_layout?.visibility = View.GONE
                }
            } catch (e: Exception) {

            }
        } else {
            gg_layout?.visibility = View.GONE
        }

    }

    /**
     * True once isNeedBlock has run for the current player and no failure has been reported since.
     */
    fun isGetOver(): Boolean {
        if (isLoadVideoSuc) {
            return true
        }
        return false
    }

    /**
     * Creates the PSSDK detail fragment for param1, starting at showIndex, and refreshes the type
     * "1" history record for unlocked episodes. It must run after reDatabase, praFragment and
     * param1 are set, and no player is created when param1 is null. pra2 is captured here, so the
     * callbacks keep using the parent seen at this call.
     */
    fun initView() {
        isAdd = false
        val pra2 = praFragment as AlonePlayListFragment?
        val reDatabase = reDatabase
        val recordDao = reDatabase?.recordDao ?: null
        reDao = recordDao
        // An existing history record is deleted and then added again with the current time and
        // episode.
        if ((pra2?.jsPage ?: 6) >= showIndex) {
            val l1 = reDao?.getDataByIdAndType("1", param1?.id)
            if (l1 == null) {
                val p = SaveShortPlay(param1, "1", showIndex)
                reDao?.addData(p)
            } else {
                reDao?.deleteData(l1)
                l1.saveTime = System.currentTimeMillis()
                l1.seeIndex = showIndex
                reDao?.addData(l1)
            }
        }

        val builder: PSSDK.DetailPageConfig.Builder =
            PSSDK.DetailPageConfig.Builder()
        // Configures the page to play a single item starting at showIndex.
        builder.hideLeftTopCloseAndTitle(true, null)
            .displayTextVisibility(3, false)
            .displayTextVisibility(2, false)
            .playSingleItem(true)
            .displayBottomExtraView(false)
            .progressBarMarginToBottom(25)
            .startPlayIndex(showIndex)
        param1?.let { shortPlay ->
            // 重置时间和状态
            startTime = System.currentTimeMillis()
            isLoadVideoSuc = false

            frag = PSSDK.createDetailFragment(
                shortPlay,
                builder.build(),
                object : PSSDK.ShortPlayDetailPageListener {
                    override fun onItemSelected(
                        position: Int,
                        itemType: PSSDK.ShortPlayDetailPageListener.ItemType?
                    ) {

                    }

                    // Records that loading succeeded and asks the SDK to block exactly when the
                    // episode is past jsPage: jsPage 6 blocks episode 7 but not episode 6. While
                    // the fragment is visible, it also reports to the parent through
                    // setJSAdSeeSuc.
                    override fun isNeedBlock(
                        shortPlay: ShortPlay,
                        index: Int
                    ): Boolean {
                        if (isShow) {
                            pra2?.setJSAdSeeSuc()
                        }
                        isLoadVideoSuc = true
                        return (pra2?.jsPage ?: 6) < showIndex
                    }

                    override fun onVideoPlayCompleted(
                        shortPlay: ShortPlay,
                        index: Int
                    ) {
                        // Milestone events are sent only when the completed index is 2, 6, 20 or
                        // 50.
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

                        // Asks the parent to move on to index + 1 before the completion event is
                        // sent.
                        val praFrags = praFragment as AlonePlayListFragment?
                        praFrags?.playIndex((index + 1))
                        AnalysisShorft.sendPointShort(
                            "drama_event",
                            "action",
                            "ep_done",
                            "drama_id",
                            "" + param1?.id,
                            "episode",
                            "" + showIndex,
                            "from",
                            AlonePlayActivity.form,
                            "drama_time",
                            drama_time,
                            "resolution",
                            resolution,
                            "primary_type",
                            viType1,
                            "secondary_type",
                            viType2,
                        )
                    }

                    // Marks loading as failed and logs the error message together with the episode
                    // and types.
                    override fun onPlayFailed(errorInfo: PSSDK.ErrorInfo): Boolean {
                        isLoadVideoSuc = false
                        AnalysisShorft.sendPointShort(
                            "drama_event", "play_err",
                            errorInfo.msg.toString(),
                            "drama_id",
                            "" + param1?.id,
                            "episode",
                            "" + showIndex,
                            "primary_type",
                            viType1,
                            "secondary_type",
                            viType2,
                        )
                        return false
                    }

                    override fun onVideoInfoFetched(
                        shortPlay: ShortPlay,
                        index: Int,
                        videoPlayInfo: PSSDK.VideoPlayInfo
                    ) {
                        (praFragment as AlonePlayListFragment?)?.let {
                            // Pauses when the episode is locked, the fragment is hidden,
                            // inIsShowXj is true, or it is not the parent's current episode.
                            // playInfo is stored only when a parent exists.
                            if (it.jsPage < showIndex) {
                                frag?.pausePlay()
                            } else {
                                if (inIsShowXj || !isShow) {
                                    frag?.pausePlay()
                                }
                            }
                            if (it.showIndext + 1 != showIndex) {
                                frag?.pausePlay()
                            }
                            playInfo = videoPlayInfo
                        }
                    }

                    override fun showAdIfNeed(
                        shortPlay: ShortPlay,
                        index: Int,
                        shortPlayBlockResultListener: PSSDK.ShortPlayBlockResultListener
                    ) {
                        // Only stores the listener; unlocking happens later, in startPlay or
                        // onResume.
                        mySortPlayBlockResultListener = shortPlayBlockResultListener
                    }

                    override fun onShortPlayPlayed(
                        shortPlay: ShortPlay,
                        index: Int
                    ) {
                        val praFrags = praFragment as AlonePlayListFragment?
                        if (isShow) {
                            praFrags?.setJSAdSeeSuc()
                        }
                        try {
                            // Measured once, and only for the episode equal to the parent's
                            // startJS: playing 2500 ms after startTime gives 2.5.
                            if (drama_time == 0.0) {
                                if (praFrags != null && praFrags.startJS == showIndex) {
                                    drama_time =
                                        (System.currentTimeMillis() - startTime) / 1000.toDouble()
                                }
                            }
                        } catch (e: Exception) {

                        }
                        // The same gates as in onVideoInfoFetched; an open bottom dialog in the
                        // parent also pauses.
                        if ((praFrags?.jsPage ?: 6) < showIndex) {
                            frag?.pausePlay()
                        }
                        if ((praFrags?.showIndext ?: 1) + 1 != showIndex) {
                            frag?.pausePlay()
                        }
                        if (AlonePlayListFragment.dialogIsShow) {//底部弹窗显示了
                            frag?.pausePlay()
                        }
                    }


                    override fun onEnterImmersiveMode() {

                    }

                    override fun onExitImmersiveMode() {

                    }

                    override fun onVideoPlayStateChanged(
                        shortPlay: ShortPlay,
                        index: Int,
                        state: Int
                    ) {
                        // Every state change applies the gates again, so a player that starts
                        // while locked, hidden, with inIsShowXj true or not current is paused
                        // again. ispLaying is cleared in those cases but not when only the dialog
                        // pauses it.
                        ispLaying = state == 1
                        val praFrags = praFragment as AlonePlayListFragment?
                        if ((praFrags?.jsPage ?: 6) < showIndex || inIsShowXj || !isShow) {
                            frag?.pausePlay()
                            ispLaying = false
                        }
                        if ((praFrags?.showIndext ?: 1) + 1 != showIndex) {
                            frag?.pausePlay()
                            ispLaying = false
                        }
                        if (AlonePlayListFragment.dialogIsShow) {//底部弹窗显示了
                            frag?.pausePlay()
                        }
                    }
                })

        }
    }

    /**
     * Reloads the DAO and the saved state from the database and redraws the icon; it works only
     * once reDatabase is set.
     */
    fun refSave() {
        reDao = reDatabase?.recordDao ?: null
        isSave = reDao?.getDataByIdAndType("2", param1?.id) != null
        setSaveView()
    }

    /**
     * For unlocked episodes, it creates a type "1" record whose seeIndexList is just showIndex, or
     * deletes and re-adds the existing record with a new time and episode. showIndex is appended
     * to the comma-separated list when absent: "1,2" becomes "1,2,3" for episode 3 and stays "1,2"
     * for episode 2. A type "2" record is re-added only when its seeIndex differs.
     */
    fun refshLsData() {

        if (((praFragment as AlonePlayListFragment?)?.jsPage ?: 6) >= showIndex) {
            val l1 = reDao?.getDataByIdAndType("1", param1?.id)
            if (l1 == null) {
                val p = SaveShortPlay(param1, "1", showIndex)
                p.seeIndexList = "" + showIndex
                reDao?.addData(p)
            } else {
                reDao?.deleteData(l1)
                l1.saveTime = System.currentTimeMillis()
                l1.seeIndex = showIndex
                val seeIndexList = l1.seeIndexList
                if (seeIndexList != null) {
                    val split = seeIndexList.split(",")
                    if (!split.contains(showIndex.toString())) {
                        l1.seeIndexList = "${l1.seeIndexList},$showIndex"
                    }
                } else {
                    l1.seeIndexList = "$showIndex"
                }
                reDao?.addData(l1)
            }
        }
        val l = reDao?.getDataByIdAndType("2", param1?.id)

        if (l != null) {
            if (l.seeIndex != showIndex) {
                reDao?.deleteData(l)
                l.seeIndex = showIndex
                reDao?.addData(l)
            }
        }
    }

    /**
     * Must be called before the view is created, because onCreateView and initView read these
     * values.
     */
    fun setData(data: ShortPlay, index: Int, showxj: Boolean) {
        showIndex = index
        param1 = data
        inIsShowXj = showxj
    }

    /**
     * Must be called before the view is created, and the fragment must be an
     * AlonePlayListFragment, since every use casts it.
     */
    fun setPrarentFrags(frg: Fragment) {
        praFragment = frg
    }

    /**
     * true shows kj_layout, hides cx_tv and restarts the play-time count; false does the opposite
     * and leaves the count as it is.
     */
    fun showOrHidKj(isShow: Boolean) {
        if (isShow) {
            playTIme = 0
            cx_tv?.visibility = View.GONE
            kj_layout?.visibility = View.VISIBLE

        } else {
            cx_tv?.visibility = View.VISIBLE
            kj_layout?.visibility = View.GONE
        }
    }


    /**
     * Starts only an unlocked, current episode: with jsPage 6 and showIndext 2, showIndex 3 plays
     * and showIndex 4 returns. It clears inIsShowXj and releases the SDK block listener before
     * starting.
     */
    fun startPlay() {
        if (((praFragment as AlonePlayListFragment?)?.jsPage ?: 6) < showIndex) {
            return
        }
        if (((praFragment as AlonePlayListFragment?)?.showIndext ?: 1) + 1 != showIndex) {
            return
        }
        inIsShowXj = false
        mySortPlayBlockResultListener?.onShortPlayUnlocked()
        frag?.startPlay()
    }

    /**
     * Starts a single fixed-rate timer with a 1 s delay and period; later calls do nothing until
     * stopGnTimer. pra is captured at this call, and without a parent only episode 2 counts as
     * current.
     */
    fun startTime() {
        val pra = praFragment as AlonePlayListFragment?
        if (timer11 == null) {
            timer11 = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    if (ispLaying && ((pra?.showIndext ?: 1) + 1 == showIndex)) {
                        playTIme++
                        if (playTIme in 4..5) {
                            kj_layout?.post {
                                showOrHidKj(false)
                            }
                        }
                    }
                    if (isShow) {
                        showTimes++
                        if (showTimes == 10) {
                            val id1 = param1?.id
                            if (id1 != null) {
                                if (!VideoDataUtils.noSaveId && MySpUtils.getIsFirstToTj()) {
                                    VideoDataUtils.setSeeSecondaryType(id1)
                                }
                            }
                            AnalysisShorft.sendPointShort(
                                "drama_event",
                                "action",
                                "show",
                                "drama_id",
                                "" + param1?.id,
                                "episode",
                                "" + showIndex,
                                "from",
                                AlonePlayActivity.form,
                                "drama_time",
                                drama_time,
                                "resolution",
                                resolution,
                                "primary_type",
                                viType1,
                                "secondary_type",
                                viType2,
                            )
                        }
                    } else {
                        showTimes = 0
                    }
                }
            }
            timer11?.scheduleAtFixedRate(task, 1000, 1000)
        }
    }

    /**
     * When no timer is running, this call does nothing.
     */
    fun stopGnTimer() {
        timer11?.cancel()
        timer11 = null
    }

    fun stopPlay() {
        frag?.pausePlay()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            MainVideoPlayFragment().apply {

                arguments = Bundle().apply {

                }
            }
    }
}
