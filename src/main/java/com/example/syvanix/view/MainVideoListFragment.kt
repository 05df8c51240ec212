/*
 * Builds the home screen of short plays: a top ViewPager with an indicator row, a category grid
 * with type tabs, and a hot/good ranking list, all fed from one loaded list. The screen is set up
 * in onCreateView through setMianView. Loading goes through getListData, which takes
 * MainActivity's list or requests a feed from PSSDK. Once VideoDataUtils.setListShortPlay calls
 * back, setRcListData splits the result into the lists behind each view. The adapters read
 * checkindex, checkTypeIndex and isShowHot back from this fragment while binding, so each flag
 * must change before its adapter is refreshed. A Timer moves the pager while the fragment is
 * resumed, and tapping an item opens AlonePlayActivity with the play as JSON and a source tag.
 */
package com.example.syvanix.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.AlonePlayActivity
import com.example.syvanix.MainActivity
import com.example.syvanix.R
import com.example.syvanix.SearchActivity
import com.example.syvanix.utils.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.VideoDataUtils
import com.google.gson.Gson
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import java.util.Timer
import java.util.TimerTask

/**
 * The view fields are filled in setMianView, called from onCreateView, and stay null before that.
 */
class MainVideoListFragment : Fragment() {
    var samrtRef: SmartRefreshLayout? = null
    /**
     * Set in onResume and cleared in onPause; the auto-advance timer only moves the pager while
     * this is true.
     */
    var isRun = false
    /**
     * All plays from the last load, which setRcListData splits into the pager, per-type and
     * hot/good lists; a load with isRef false appends to it.
     */
    var list: MutableList<ShortPlay> = ArrayList()
    /**
     * Plays shown in the top pager and its indicator row; the timer wraps the page index against
     * this list's size.
     */
    var vpList: MutableList<ShortPlay> = ArrayList()
    /**
     * list1 to list5 hold the plays for tab values 1 to 5, refilled from
     * VideoDataUtils.getVideoListByType(0) to (4) on each setRcListData.
     */
    private val list1: MutableList<ShortPlay> = ArrayList()
    private val list2: MutableList<ShortPlay> = ArrayList()
    private val list3: MutableList<ShortPlay> = ArrayList()
    private val list4: MutableList<ShortPlay> = ArrayList()
    private val list5: MutableList<ShortPlay> = ArrayList()
    private var scroll: NestedScrollView? = null
    /**
     * The adapters are lazy fields of the fragment, so they outlive a recreated view and keep
     * their data and listeners.
     */
    private val tjAdapter: TjAdapter by lazy {
        TjAdapter(this@MainVideoListFragment, R.layout.item_video_phb_layout)
    }
    private val vpAdapter: MainVpAdapter by lazy {
        MainVpAdapter(requireContext())
    }
    private val adpter1: MyListAdpater by lazy {
        MyListAdpater()
    }
    private val typeAdapter: TypeAdapter by lazy {
        TypeAdapter(this@MainVideoListFragment, R.layout.item_type_layout)
    }
    var gson: Gson = Gson()
    var vp: ViewPager? = null
    private var timer: Timer? = null
    val rczsqAdpater: BaseQuickAdapter<ShortPlay, BaseViewHolder> by lazy {
        RczsqAdapter(this@MainVideoListFragment, R.layout.item_vp_zsp_layout)
    }
    /**
     * Index of the current pager page; onPageSelected writes it, and the timer and RczsqAdapter
     * read it.
     */
    var checkindex = 0
    /**
     * Adapter position of the selected tab, not its type value; setCheckData maps it through the
     * tab list to a type.
     */
    var checkTypeIndex = 0
    private var no_data_layoput: LinearLayout? = null
    /**
     * Starts true so the first onResume with an empty list loads data; a failed feed request sets
     * it again so a later resume retries.
     */
    var getErr: Boolean = true

    private var countDownTimer: CountDownTimer? = null
    /**
     * Loads plays into list, then rebuilds every section through setRcListData; isRef clears list
     * first, otherwise new items are appended.
     */
    fun getListData(isRef: Boolean) {
        if (isRef) list.clear()
        // The feed is only requested when MainActivity's list is empty.
        if (MainActivity.getAllList().size > 0) {
            getErr = false
            // Work is posted to the refresh layout's thread, and both spinners are finished
            // because the call may come from pull-to-refresh or a plain load.
            samrtRef?.post(Runnable {
                if (samrtRef != null) {
                    samrtRef!!.finishLoadMore()
                    samrtRef!!.finishRefresh()
                }
                try {
                    list.addAll(MainActivity.getAllList())
                } catch (e: Exception) {
                }
                // setRcListData and closing the loading dialog run only from VideoDataUtils'
                // callback, after list has been handed to it.
                VideoDataUtils.setListShortPlay(list) {
                    setRcListData()
                    MyLoadingDialog.close()
                }
            })
        } else {
            // Load-more is turned off in setMianView, so this single request is the only feed
            // fetch per load.
            PSSDK.requestFeedList(1, 200, object : PSSDK.FeedListResultListener {
                override fun onFail(errorInfo: PSSDK.ErrorInfo) {
                    getErr = true
                    samrtRef?.post(Runnable {
                        // On failure the list area is swapped for the no-data layout; its retry
                        // button in setMianView reverses the swap and reloads.
                        no_data_layoput?.visibility = View.VISIBLE
                        samrtRef?.visibility = View.GONE

                        if (samrtRef != null) {
                            samrtRef!!.finishLoadMore()
                            samrtRef!!.finishRefresh()
                        }
                        MyLoadingDialog.close()
                    })
                }

                override fun onSuccess(result: PSSDK.FeedListLoadResult<ShortPlay>) {
                    getErr = false
                    samrtRef?.post(Runnable {
                        if (samrtRef != null) {
                            samrtRef!!.finishLoadMore()
                            samrtRef!!.finishRefresh()
                        }
                        try {
                            list.addAll(result.dataList)
                        } catch (e: Exception) {
                        }
                        VideoDataUtils.setListShortPlay(list) {
                            setRcListData()
                            MyLoadingDialog.close()
                        }
                    })
                }
            })
        }
    }

    fun initView(view: View) {
        scroll = view.findViewById(R.id.scroll)
        val rc1 = view.findViewById<RecyclerView>(R.id.rc1)
        val layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        rc1.layoutManager = layoutManager
        rc1.adapter = adpter1
        // Grid items open the player through startPlayVideo, which tags the source as "more".
        adpter1.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view1: View?, position: Int ->
            val beea = adpter1.getItem(position)
            startPlayVideo(beea)
        }
        tjRC = view.findViewById(R.id.tj_rc)
        tjRC?.layoutManager = LinearLayoutManager(requireContext())
        tjRC?.adapter = tjAdapter
        // The source tag follows the visible ranking tab, so isShowHot must match the list
        // currently in tjAdapter.
        tjAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view1: View?, position: Int ->
            if (isShowHot) {
                AlonePlayActivity.setForm("popular")
            } else {
                AlonePlayActivity.setForm("good")
            }
            val beec = tjAdapter.getItem(position)
            val json = gson.toJson(beec, ShortPlay::class.java)
            val intent = Intent(requireContext(), AlonePlayActivity::class.java)
            intent.putExtra("json", json)
            startActivity(intent)
        }
        // Because the adapter outlives the view, the empty view is only set the first time.
        if (!tjAdapter.hasEmptyView()) {
            tjAdapter.setEmptyView(R.layout.no_data_layout)
        }

        val tp = view.findViewById<RecyclerView>(R.id.tp_rc)
        tp.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        tp.adapter = typeAdapter
        // Stores the tapped position, swaps the grid's list, then redraws every tab so TypeAdapter
        // moves the highlight.
        typeAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view1: View?, position: Int ->
            checkTypeIndex = position
            setCheckData()
            typeAdapter.notifyDataSetChanged()
        }
        vp = view.findViewById(R.id.top_vp)
        vp?.adapter = vpAdapter
        vpAdapter.setVpLisen(object : MainVpAdapter.MyVpListener {
            override fun save(bean: ShortPlay) {

            }

            // Opens the play with source "hot" and reports hot_click; the primary and secondary
            // types come from the local bean lookup and are empty strings when no bean is found.
            override fun play(bean: ShortPlay) {
                val json = gson.toJson(bean, ShortPlay::class.java)
                AlonePlayActivity.setForm("hot")
                val intent = Intent(requireContext(), AlonePlayActivity::class.java)
                intent.putExtra("json", json)
                startActivity(intent)
                AnalysisShorft.sendPointShort(
                    "home",
                    "home",
                    "hot_click",
                    "drama_id",
                    "" + bean.id,
                    "primary_type",
                    VideoDataUtils.getLocalVideoBeanById(bean.id)?.primary_type ?: "",
                    "secondary_type",
                    VideoDataUtils.getLocalVideoBeanById(bean.id)?.secondary_type ?: "",
                )
            }
        })


        val vpRc = view.findViewById<RecyclerView>(R.id.vp_rc)
        vpRc.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        vpRc.adapter = rczsqAdpater
        // Page selection records the page and redraws the indicator row, including after the
        // timer's setCurrentItem calls.
        vp?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                checkindex = position
                rczsqAdpater.notifyDataSetChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video_list, container, false)
        setMianView(view)
        return view
    }

    /**
     * The timer is cancelled only here; while paused it keeps firing, but isRun stops it from
     * moving the pager.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    override fun onPause() {
        super.onPause()
        isRun = false
    }

    override fun onResume() {
        super.onResume()
        isRun = true
        CacheData.setEnd_event("home")
        // contentType decides which show event is reported on each resume.
        if (contentType == 0) {
            AnalysisShorft.sendPointShort("home", "home", "show")
        } else {
            AnalysisShorft.sendPointShort("home", "home", "ranking_show")
        }
        try {
            // getErr is cleared before loading, so another resume while the load is running does
            // not start a second one.
            if (list.size == 0 && getErr) {
                getErr = false
                MyLoadingDialog.show(requireContext())
                getListData(true)
            }
            // Refreshes the pager on each resume while attached; any exception in this block, such
            // as requireContext on a detached fragment, is swallowed.
            if (isAdded) {
                vpAdapter.nofifyDataAll()
            }
        } catch (e: Exception) {
        }
    }

    private var hotBtn: TextView? = null
    private var goodBtn: TextView? = null
    private var listHot : MutableList<ShortPlay> = ArrayList()
    private var listGood : MutableList<ShortPlay> = ArrayList()
    /**
     * Shows in the grid the list for the type value at checkTypeIndex. Example: tabs [3,1,2,4]
     * with checkTypeIndex 0 give type 3, so list3. An index past the tab list throws and is
     * caught, leaving the grid unchanged.
     */
    fun setCheckData() {
        try {
            when (typeAdapter.data.get(checkTypeIndex) as Int) {
                1 -> {
                    adpter1.setList(list1)
                }

                2 -> {
                    adpter1.setList(list2)
                }

                3 -> {
                    adpter1.setList(list3)
                }

                4 -> {
                    adpter1.setList(list4)
                }

                5 -> {
                    adpter1.setList(list5)
                }
            }
        } catch (e: Exception) {

        }

    }

    /**
     * True puts listHot in the ranking list and false puts listGood there; TjAdapter also reads it
     * for each row's label.
     */
    var isShowHot = true
    fun setLisner() {

        // Each scroll change restarts lastPosUpdate's countdown.
        scroll?.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                lastPosUpdate()

            }
        })
    }

    /**
     * initView must run before setLisner, because setLisner attaches to scroll, which initView
     * looks up.
     */
    fun setMianView(view: View) {
        no_data_layoput = view.findViewById(R.id.no_data_layoput)
        val re_text = view.findViewById<TextView>(R.id.re_get)
        // Retry reverses the layout swap made in getListData's onFail and starts a full reload
        // with the loading dialog shown.
        re_text.setOnClickListener(View.OnClickListener {
            AnalysisShorft.sendPointShort("home", "home", "drama_load_click")
            no_data_layoput?.visibility = View.GONE
            samrtRef?.visibility = View.VISIBLE
            MyLoadingDialog.show(requireContext())
            getListData(true)
        })
        samrtRef = view.findViewById(R.id.smartref)
        samrtRef?.setRefreshHeader(MaterialHeader(requireContext()))
        samrtRef?.setRefreshFooter(BallPulseFooter(requireContext()).setSpinnerStyle(SpinnerStyle.Scale))
        // Pull-to-refresh reloads with isRef true; getListData finishes the spinner from its
        // posted callbacks.
        samrtRef?.setOnRefreshListener { ref: RefreshLayout ->
            getListData(true)
        }
        samrtRef?.setEnableLoadMore(false)
        initView(view)
        setLisner()

        val to_serc = view.findViewById<TextView>(R.id.to_serc)
        to_serc.setOnClickListener(View.OnClickListener {
            AnalysisShorft.sendPointShort("home", "home", "search_click")
            startActivity(Intent(requireActivity(), SearchActivity::class.java))
        })

        hotBtn = view.findViewById(R.id.hot_btn1)
        goodBtn = view.findViewById(R.id.good_btn2)



        // The flag is set before setHotOrGoodView so tjAdapter binds the rows with the new label.
        hotBtn?.setOnClickListener {
            isShowHot = true
            setHotOrGoodView()
            AnalysisShorft.sendPointShort("home", "home", "popular_click")
        }
        goodBtn?.setOnClickListener {
            isShowHot = false
            setHotOrGoodView()
            AnalysisShorft.sendPointShort("home", "home", "good_click")
        }


        content1 = view.findViewById(R.id.content1)
        content2 = view.findViewById(R.id.content2)
        contentTV1 = view.findViewById(R.id.content_tv1)
        contentTV2 = view.findViewById(R.id.content_tv2)
        // contentType picks which of content1 and content2 is visible and which show event
        // onResume sends.
        contentTV1?.setOnClickListener {
            contentType = 0
            setContentView()
            AnalysisShorft.sendPointShort("home", "home", "show")
        }
        contentTV2?.setOnClickListener {
            contentType = 1
            setContentView()
            AnalysisShorft.sendPointShort("home", "home", "ranking_show")
        }

    }

    private var contentTV1: TextView? = null
    private var contentTV2: TextView? = null
    private var content1: LinearLayout? = null
    private var content2: LinearLayout? = null
    /**
     * 0 shows content1 and 1 shows content2; setContentView applies the value.
     */
    private var contentType = 0
    private var tjRC: RecyclerView? = null
    /**
     * Rebuilds every section from list; getListData calls it from VideoDataUtils' callback.
     */
    fun setRcListData() {
        list1.clear()
        list2.clear()
        list3.clear()
        list4.clear()
        list5.clear()
        // With no hot list from VideoDataUtils, the pager falls back to the first items of list:
        // 0..10 takes up to 11, so a list of 5 plays gives 5 pages.
        val rc_list = VideoDataUtils.getHotList()
        if (rc_list.size == 0) {
            for (i in 0..10) {
                if (list.size > i) {
                    rc_list.add(list.get(i))
                }
            }
        }
        // Posted to the refresh layout's thread; besides filling the pager and indicator, it
        // restarts the auto-advance timer.
        samrtRef?.post(Runnable {
            try {
                vpList.clear()
                vpList.addAll(rc_list)
            } catch (e: Exception) {
            }
            vpAdapter.setData(vpList)
            rczsqAdpater.setList(vpList)
            MyLoadingDialog.close()
            startTimer()
        })
        // Tab value n maps to type n-1, so list1 holds type 0.
        list1.addAll(VideoDataUtils.getVideoListByType(0))
        list2.addAll(VideoDataUtils.getVideoListByType(1))
        list3.addAll(VideoDataUtils.getVideoListByType(2))
        list4.addAll(VideoDataUtils.getVideoListByType(3))
        list5.addAll(VideoDataUtils.getVideoListByType(4))

        // This local list shadows the field, so the hot/good loop below uses this.list to reach
        // the plays.
        val list = mutableListOf<Int>(1, 2, 3, 4)
        if (list5.size > 0) {
            // Tabs 1 to 4 always appear; tab 5 appears only when type 4 has plays.
            list.add(5)
        }
        val newTypeList = mutableListOf<Int>()
        val listCache = MySpUtils.getChooseType()
        // Cached types move to the front, each inserted at index 0, so they end up in reverse
        // order. Example: cache [2,4] builds [1], then [2,1], [2,1,3] and [4,2,1,3].
        if (listCache.isEmpty()) {
            newTypeList.addAll(list)
        } else {
            list.forEach {
                //缓存int类型：1，2，3，4，5
                if (listCache.contains(it)) newTypeList.add(0, it)
                else newTypeList.add(it)
            }
        }
        typeAdapter.setList(newTypeList)
        // checkTypeIndex is kept across reloads, so the same position may now select a different
        // type.
        setCheckData()

        listHot.clear()
        listGood.clear()
        val bean = MySpUtils.getCOnfigBean()
        // Hot and good ids come from the config bean as comma-separated text, with built-in id
        // lists used when the bean or field is null.
        val list_hot = bean?.organize_command?.list_hot ?: "101017,101001,101026,101044,101050,101053,101027,101005,101024,101020"
        val list_good = bean?.organize_command?.list_good ?: "101007,101003,101011,101002,101004,101016,101006,101019,101013,101042"
        // Each play's id is checked against the trimmed ids, so rows follow the order of list and
        // not the order of ids in the text.
        for (play in this.list) {
            if (list_hot.split(",").map { it.trim() }.contains(play.id.toString()))
                listHot.add(play)
            if (list_good.split(",").map { it.trim() }.contains(play.id.toString()))
                listGood.add(play)
        }
        setHotOrGoodView()



    }

    /**
     * Opens the player with source "more" and reports more_click with the drama id and its types,
     * which are empty when the local bean is missing.
     */
    fun startPlayVideo(beea: ShortPlay) {
        AlonePlayActivity.setForm("more")
        val json = gson.toJson(beea, ShortPlay::class.java)
        val intent = Intent(requireContext(), AlonePlayActivity::class.java)
        intent.putExtra("json", json)
        startActivity(intent)

        AnalysisShorft.sendPointShort(
            "home",
            "home",
            "more_click",
            "drama_id",
            "" + beea.id,
            "primary_type",
            VideoDataUtils.getLocalVideoBeanById(beea.id)?.primary_type ?: "",
            "secondary_type",
            VideoDataUtils.getLocalVideoBeanById(beea.id)?.secondary_type ?: "",
        )
    }

    /**
     * Any running timer is cancelled first, so repeated loads leave only one timer.
     */
    fun startTimer() {
        timer?.cancel()
        timer = Timer()
        // First fires after 8 s and then every 8 s on the Timer's own thread; the page change is
        // posted to the pager's thread.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                if (isRun) {
                    vp?.post(Runnable {
                        var index: Int = checkindex + 1
                        // Wraps to the first page: with 3 pages and checkindex 2, 2 + 1 >= 3 gives
                        // 0.
                        if (checkindex + 1 >= vpList.size) {
                            index = 0
                        }
                        if (isAdded)
                        vp?.setCurrentItem(index)
                    })
                }
            }
        }, (8 * 1000).toLong(), (8 * 1000).toLong())
    }

    // Hides the activity's tj layout while scrolling and shows it again 300 ms after the last scroll
    private fun lastPosUpdate() {
        // The cast needs the fragment to be hosted by MainActivity; it sits outside the try, so
        // any other host throws here.
        val activity = requireActivity() as MainActivity
        try {
            if (countDownTimer != null) countDownTimer!!.cancel()
            countDownTimer = object : CountDownTimer(300, 300) {
                override fun onTick(millisUntilFinished: Long) {
                    activity.setTjLayout(false)
                }

                override fun onFinish() {
                    activity.setTjLayout(true)
                }
            }
            countDownTimer!!.start()
        } catch (e: Exception) {
        }
    }
    /**
     * The selected content tab is drawn white at 20sp and the other at 16sp in #99ffffff.
     */
    private fun setContentView() {
        if (contentType == 0) {
            content1?.visibility = View.VISIBLE
            content2?.visibility = View.GONE
            contentTV1?.setTextColor(Color.parseColor("#ffffff"))
            contentTV2?.setTextColor(Color.parseColor("#99ffffff"))
            contentTV1?.textSize = 20f
            contentTV2?.textSize = 16f

        } else {
            content1?.visibility = View.GONE
            content2?.visibility = View.VISIBLE
            contentTV1?.setTextColor(Color.parseColor("#99ffffff"))
            contentTV2?.setTextColor(Color.parseColor("#ffffff"))
            contentTV1?.textSize = 16f
            contentTV2?.textSize = 20f
        }
    }

    /**
     * Swaps the ranking list and restyles both buttons, giving the selected one the hotg_btn_c
     * background.
     */
    private fun setHotOrGoodView() {
        if (isShowHot) {
            tjAdapter.setList(listHot)
            hotBtn?.setBackgroundResource(R.mipmap.hotg_btn_c)
            goodBtn?.setBackgroundColor(Color.parseColor("#00ffffff"))
            hotBtn?.setTextColor(Color.parseColor("#ffffff"))
            goodBtn?.setTextColor(Color.parseColor("#CCFFFFFF"))
        } else {
            tjAdapter.setList(listGood)
            hotBtn?.setBackgroundColor(Color.parseColor("#00ffffff"))
            goodBtn?.setBackgroundResource(R.mipmap.hotg_btn_c)
            hotBtn?.setTextColor(Color.parseColor("#CCFFFFFF"))
            goodBtn?.setTextColor(Color.parseColor("#FFFFFF"))
        }
        try {
            // Scrolling to the top makes a newly swapped ranking start at its first row.
            tjRC?.scrollToPosition(0)
        } catch (e: Exception) {

        }
    }
}
