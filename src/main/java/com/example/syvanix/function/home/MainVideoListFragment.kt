/*
 * Builds the home tab, which has a feed view and a ranking view, using an activity-scoped
 * HomeViewModel as its data source. getListData fills the view model's list, either from
 * MainActivity.comAllList or through the view model's network load, which answers through
 * getDataEnd and setNormData. setDataView then asks the view model to rebuild its section lists,
 * and the setRcListDataEnd observer pushes those lists into the top pager, the new-release row,
 * the ranking row, the recommended row, the embedded video pager and the genre-filtered grid.
 * Scroll events on the NestedScrollView drive the header fade, the sticky genre bar, the start and
 * stop of the embedded videos and a MainActivity layout toggle. A one-second Timer advances the
 * top pager every five ticks while the fragment is resumed.
 */
package com.example.syvanix.function.home

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.R
import com.example.syvanix.bean.video.LocalVideoBean
import com.example.syvanix.databinding.FragmentVideoListBinding
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.video.AlonePlayActivity
import app.player.Clock2
import com.example.syvanix.function.video.SearchActivity
import com.example.syvanix.http.AnalysisShorft
import com.example.syvanix.utils.CacheData
import com.example.syvanix.utils.MySpUtils
import com.example.syvanix.utils.WindowUiUtils
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.example.syvanix.utils.videoPlay.VideoLocalPTUtils
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils
import com.example.syvanix.utils.videoPlay.VoiceUtils
import com.example.syvanix.view.MyAutoRcLayoutManager
import com.example.syvanix.view.MyOutPageTransformer
import com.example.syvanix.view.NestedScrollableHost
import com.example.syvanix.view.adapter.HomePlayVpAdapter
import com.example.syvanix.view.adapter.MainVpAdapter
import com.example.syvanix.view.adapter.MyHomeListAdapter
import com.example.syvanix.view.adapter.MyHomePhbAdpter
import com.example.syvanix.view.adapter.MyListAdpater
import com.example.syvanix.view.dialog.DiyTypeCheckDialog
import com.example.syvanix.view.dialog.MyLoadingDialog
import com.google.gson.Gson
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * Nearly all view references are nullable fields filled in setMianView and initView, so code that
 * runs before onViewCreated reaches them through safe calls and has no effect there.
 */
class MainVideoListFragment: Fragment() {
    var tab1:TextView ?= null
    var tab2:TextView ?= null
    var rankingIcon:TextView ?= null
    var content1:LinearLayout ?= null
    var content2:RelativeLayout?= null
    var contentTV1:TextView?= null
    var contentTV2:TextView?= null
    /**
     * 0 shows the feed content (content1) and any other value shows the ranking content
     * (content2). setContentView and onResume branch on it.
     */
    var contentType = 0
    /**
     * Resolved from the host activity's ViewModel store, so the view model, its lists and its
     * LiveData are shared with the activity and outlive this fragment's view.
     */
    val homeViewModel: HomeViewModel by lazy { requireActivity().viewModels<HomeViewModel>().value }
    /**
     * Inflated lazily without a parent, and onCreateView returns this same root, so the view
     * hierarchy lives as long as the fragment instance and not only as long as one view lifecycle.
     */
    val mybinding: FragmentVideoListBinding by lazy { FragmentVideoListBinding.inflate(LayoutInflater.from(requireContext()))}
    var mainRc:RecyclerView ?= null
    var mainTjRc:RecyclerView?= null
    var phbLayout:RelativeLayout?=null
    var tjLayout:LinearLayout?= null
    var newLayout:RelativeLayout?= null
    var vp:ViewPager2 ?= null
    /**
     * Created in startTimer and cancelled in onDestroy. startTimer cancels any previous timer
     * first, so at most one auto-advance task from this field is running.
     */
    var timer:Timer?= null
    /**
     * Seconds counted toward the next auto-advance of the top pager. The timer thread increments
     * it and onPageSelected resets it, so a manual swipe restarts the five-second wait.
     */
    var timerNum = 0
    /**
     * True only between onResume and onPause. The timer task skips counting while it is false, so
     * the top pager does not advance in the background.
     */
    var isRun = false
    var scroll:NestedScrollView?= null
    var top_layout:LinearLayout?= null
    var bgLayout:LinearLayout?= null
    var countDownTimer:CountDownTimer?=null
    var xfLayout:LinearLayout?=null
    var vp_bg:ImageView?=null
    var samrtRef:SmartRefreshLayout?=null
    var no_data_layoput:LinearLayout?=null
    var tvx:TextView ?= null
    var newName:TextView ?= null
    var newMsg:TextView ?= null
    var typeAll:TextView ?= null
    var typeAll2:TextView ?= null
    val transf = MyOutPageTransformer()


    var phb_toall:LinearLayout?= null
    var video_play_vp:ViewPager2 ?= null
    var playVpAdapter:HomePlayVpAdapter?= null
    var play_vp_layout:NestedScrollableHost?= null
    /**
     * Runs once the data load has reported (directly, or deferred until the view exists through
     * isToSetData). On error it swaps the refresh layout for the retry layout. On success it asks
     * the view model for the section lists, which come back through setRcListDataEnd.
     */
    private fun setDataView(){
        if(getErr){
            no_data_layoput?.visibility = View.VISIBLE
            samrtRef?.visibility = View.GONE

        }else{
            samrtRef?.visibility = View.VISIBLE
        }
        // Both calls are made on success and on error so the pull-to-refresh spinner never stays
        // open after a reload.
        samrtRef?.finishLoadMore()
        samrtRef?.finishRefresh()
        if(!getErr){
           homeViewModel.setRcListData()
        }
    }
    /**
     * Needs the activity lifecycle for the fragment-state adapter. If activity is null, no adapter
     * is set and playVpAdapter stays null, so later calls on it do nothing.
     */
    fun initPlayViewPager(){
        activity?.lifecycle?.let {
            playVpAdapter = HomePlayVpAdapter(childFragmentManager,it)
            video_play_vp?.adapter = playVpAdapter
            // Keeps two pages on each side of the current page alive, so neighbouring video
            // fragments are not recreated while swiping.
            video_play_vp?.offscreenPageLimit = 2
            video_play_vp?.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // Tells the adapter which page is in front. The adapter uses this index to choose
                // which video to play.
                override fun onPageSelected(position: Int) {
                    playVpAdapter?.setShowIndex(position)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }
                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }
    /**
     * Shared launch path for the staggered grid. The play bean is serialized with Gson and sent as
     * the "json" extra, and the static fromSource is set before the activity starts so the player
     * can read where the click came from.
     */
    private fun startPlayVideo(beea:ShortPlay){
        AlonePlayActivity.fromSource = "all"
        val json = gson.toJson(beea,ShortPlay::class.java)
        val intent = Intent(context, AlonePlayActivity::class.java)
        intent.putExtra("json",json)
        startActivity(intent)
        sendVideoClickPoint(beea,"all_click")
    }
    val vpAdapter by lazy { MainVpAdapter(context) }
    fun initView(rootView: View){
        scroll = rootView.findViewById(R.id.scroll)
        mainRc = rootView.findViewById(R.id.rc1)
        val layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        mainRc?.layoutManager = layoutManager
        layoutManager.reverseLayout = false
        mainRc?.adapter = adpter1
        // Posted because the ViewPager2's inner RecyclerView only exists as child 0 after the view
        // is attached. video_play_vp is assigned in setMianView before initView runs, so the post
        // reaches a real view.
        video_play_vp?.post {
            if(isAdded){
                if(video_play_vp?.childCount?:0 > 0){
                    val view = video_play_vp?.getChildAt(0) as RecyclerView?
                    if(video_play_vp?.orientation==ViewPager2.ORIENTATION_HORIZONTAL){
                        // A 70dp padding on the trailing side lets the next page peek in. The
                        // padding is placed on the left for right-to-left Arabic and on the right
                        // otherwise, and clipToPadding false lets the peeking page draw inside the
                        // padding.
                        val isAr = WelcomeActivity2.isArabic
                        if(isAr){
                            val padd = VideoDataUtils.dipToPxSt(context,70f)
                            view?.setPadding(padd,0,0,0)
                        }else{
                            val padd = VideoDataUtils.dipToPxSt(context,70f)
                            view?.setPadding(0,0,padd,0)
                        }
                    }
                    view?.clipToPadding = false
                }
            }
        }
        initPlayViewPager()
        adpter1.setEmptyView(R.layout.no_data_layout)
        // Grid items without a playBean are ignored on click.
        adpter1.setOnItemClickListener { adapter, view, position ->
            val data = adpter1.getItem(position)
            data.playBean?.let { beean->
                startPlayVideo(beean)
            }
        }
        val tpRc = rootView.findViewById<RecyclerView>(R.id.tp_rc)
        val tpLayoutManager = MyAutoRcLayoutManager()
        tpLayoutManager.isAutoMeasureEnabled = true
        tpRc.layoutManager = tpLayoutManager
        tpRc.adapter = typeAdapter
        val sp1Roc = rootView.findViewById<RecyclerView>(R.id.tp_rc_2)
        val sp2Manager = MyAutoRcLayoutManager()
        sp2Manager.isAutoMeasureEnabled = true
        sp1Roc.layoutManager = sp2Manager
        sp1Roc.adapter = typeAdapter2
        // Tapping the selected genre clears the filter (index -1), and tapping another genre
        // selects it. Both chip rows share checkTypeIndex, so both adapters are refreshed to
        // redraw the selection.
        typeAdapter.setOnItemClickListener { adapter, view, position ->
            if(checkTypeIndex == position){
                checkTypeIndex = -1
            }else{
                checkTypeIndex = position
            }
            setCheckData(true)
            typeAdapter.notifyDataSetChanged()
            typeAdapter2.notifyDataSetChanged()

        }
        // Same toggle as the first row. This row is the copy shown in the sticky bar, so a pick
        // here also scrolls the page back to the grid top.
        typeAdapter2.setOnItemClickListener { adapter, view, position ->
            if(checkTypeIndex == position){
                checkTypeIndex = -1
            }else{
                checkTypeIndex = position
            }
            setCheckData(true)
            typeAdapter.notifyDataSetChanged()
            typeAdapter2.notifyDataSetChanged()
            // The page only scrolls back when the sticky bar is showing, meaning the user is
            // already inside the grid, and when the grid has items.
            if(top_layout!=null){
                if(xfLayout?.visibility == View.VISIBLE){
                    if(context!=null){
                        val size = adpter1.data.size
                        if(size>0){
                            if(isAdded){
                                scroll?.smoothScrollTo(0,top_layout?.top?:0)
                                mainRc?.scrollToPosition(0)
                            }
                        }
                    }
                }
            }
        }
        // Top carousel. Clock2(0) animates page changes, and two off-screen pages are kept on each
        // side.
        vp = rootView.findViewById(R.id.top_vp)
        vp?.adapter = vpAdapter
        vp?.offscreenPageLimit = 2
        vp?.setPageTransformer(Clock2(0))
        vp?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                timerNum = 0
                // checkindex is the page the auto-advance timer moves forward from, so a manual
                // swipe also changes where the next automatic step goes.
                checkindex = position
                val data = vpAdapter.getItemData(position)
                val imgUrl = data?.coverImage?:""
                // Blurs the selected cover with radius 15. Blur results can arrive out of order,
                // so a bitmap is used only if its url still equals this page's imgUrl, and results
                // for pages swiped past are dropped.
                CacheData.getBlurBitmap(imgUrl,15f){ bitmap,url->
                    if(url==imgUrl){
                        vp_bg?.post{
                            if(isAdded){
                                startBgAnime()
                            }
                        }
                        // The fade started by startBgAnime reaches its lowest alpha at 150 ms of
                        // its 300 ms run, so the bitmap is swapped while the background is most
                        // transparent.
                        vp_bg?.postDelayed(Runnable {
                            if(isAdded){
                                vp_bg?.setImageBitmap(bitmap)
                            }
                        },150)
                    }
                }

            }
        })
        // save is a no-op. play follows the grid's launch path but tags the source as hot.
        vpAdapter.setVpLisen(object :MainVpAdapter.MyVpListener(){
            override fun save(bean: ShortPlay) {
            }

            override fun play(bean: ShortPlay) {
                val json = gson.toJson(bean,ShortPlay::class.java)
                AlonePlayActivity.fromSource = "hot"
                val intent = Intent(requireContext(), AlonePlayActivity::class.java)
                intent.putExtra("json",json)
                startActivity(intent)
                sendVideoClickPoint(bean,"hot_click")
            }
        })
        val rcList = rootView.findViewById<RecyclerView>(R.id.vp_rc)
        rcList.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        rcList.adapter=rczsqAdpater
        newLayout = rootView.findViewById<RelativeLayout>(R.id.new_layout)
        val newRc = rootView.findViewById<RecyclerView>(R.id.new_rc)
        newRc.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        newRc.adapter = newAdapter
        // PagerSnapHelper makes the horizontal new-release row stop on one card at a time, and
        // transf (added as a scroll listener below) reports which card that is.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(newRc)
        newAdapter.setOnItemClickListener { adapter, view, position ->
            if(newAdapter.data.size>position){
                val play = newAdapter.data.get(position) as ShortPlay
                // Items are cast to ShortPlay, and an id of 0 is not launched.
                if(play.id!=0L){
                    val json = gson.toJson(play,ShortPlay::class.java)
                    AlonePlayActivity.fromSource = "new"
                    val intent = Intent(requireContext(), AlonePlayActivity::class.java)
                    intent.putExtra("json",json)
                    startActivity(intent)
                    sendVideoClickPoint(play,"new_click")
                }
            }
        }
        // Called by the transformer when the centred card changes. It copies that card's title and
        // description into the text fields under the row, after a bounds check against the adapter
        // data.
        transf.setPagerLis(object :MyOutPageTransformer.TranPagerLis{
            override fun pagerChanger(position: Int) {
              if(newAdapter.data.size>position){
                  val play = newAdapter.data.get(position) as ShortPlay
                  newName?.setText(play.title)
                  newMsg?.setText(play.desc)
              }
            }
        })

        newRc.addOnScrollListener(transf)
        tjLayout = rootView.findViewById(R.id.tj_layout)
        mainTjRc = rootView.findViewById(R.id.main_tj_rc)
        mainTjRc?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        mainTjRc?.adapter = mainTjAdapter
        // Recommended row. The source is "home_for_you_gif" only when the clicked id matches
        // VideoDataUtils.showGifBean.drama_id, and that case also sends its own event. Any other
        // click, including a null showGifBean, uses "recommended".
        mainTjAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = mainTjAdapter.getItem(position)
            var form = "recommended"
            val showGifBean = VideoDataUtils.showGifBean
            if(showGifBean==null){
                form = "recommended"
            }else{
                if(itemData.id==showGifBean.drama_id){
                    form="home_for_you_gif"
                    AnalysisShorft.sendPointShort("home","home" to "home_for_you_gif_click","drama_id" to itemData.id)
                }else{
                    form = "recommended"
                }
            }
            // Records the id in the seen-video list before the player opens.
            MySpUtils.setSeeVideoIdList(itemData.id)
            val json = gson.toJson(itemData,ShortPlay::class.java)
            AlonePlayActivity.fromSource = form
            val intent = Intent(requireContext(), AlonePlayActivity::class.java)
            intent.putExtra("json",json)
            startActivity(intent)
            sendVideoClickPoint(itemData,"recommended_click")

        }
        phbLayout = rootView.findViewById(R.id.phb_layout)
        val phbRc = rootView.findViewById<RecyclerView>(R.id.phb_rc)
        phbRc?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        phbRc?.adapter = mainPhbAdapter
        // Ranking row. It uses the same serialize-and-launch steps with source "ranking".
        mainPhbAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = mainPhbAdapter.getItem(position)
            val json = gson.toJson(itemData,ShortPlay::class.java)
            AlonePlayActivity.fromSource = "ranking"
            val intent = Intent(requireContext(), AlonePlayActivity::class.java)
            intent.putExtra("json",json)
            startActivity(intent)
            sendVideoClickPoint(itemData,"ranking_click")
        }

    }
    /**
     * Sends one "home" event per click. drama_type starts as "own" and switches when the bean has
     * a non-empty categories list. poster_type depends on VideoDataUtils.isOwnCover. The genre
     * fields come from the local bean with the same id, or are empty strings when none is found.
     */
    fun sendVideoClickPoint(bean:ShortPlay,type:String){
        var poliy = "own"
        if(bean.categories!=null&&bean.categories.size>0){
            poliy = "pangle"
        }
        var coverType = "firebase"
        if(VideoDataUtils.isOwnCover(bean.id)){
            coverType = "firebase"
        }else{
            coverType = "pangle"
        }
        val videoData = VideoDataUtils.getLocalVideoBeanById(bean.id)
        AnalysisShorft.sendPointShort("home","home" to type,"drama_id" to bean.id.toString(),"primary_type" to (videoData?.primary_type?:"")
            ,"secondary_type" to (videoData?.secondary_type?:""),"drama_type" to poliy,"poster_type" to coverType)

    }
    /**
     * Called on every scroll change. Each call cancels and restarts a 300 ms countdown whose first
     * tick runs right away with false and whose finish passes true to MainActivity.setTjLayout.
     * While scroll events keep arriving within 300 ms, the countdown never finishes, so true is
     * sent only after scrolling pauses.
     */
    fun lastPosUpdate(){
        if(isAdded){
            if(activity!=null){
                // The cast assumes the host is MainActivity. Another host activity would throw a
                // ClassCastException here.
                val act = requireActivity() as MainActivity
                countDownTimer?.cancel()
                countDownTimer = object :CountDownTimer(300L,300L){
                    override fun onFinish() {
                        if(isAdded){
                            act.setTjLayout(true)
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        if(isAdded){
                            act.setTjLayout(false)
                        }
                    }
                }
                countDownTimer?.start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    /**
     * isRef true drops the current list before reloading, as in pull-to-refresh and retry.
     */
    fun getListData(isRef:Boolean){
        if(isRef){
            homeViewModel.list.clear()
        }
        // If the activity already holds the full list, it is copied in on the main thread through
        // a post and the section rebuild starts at once. Otherwise the view model loads from the
        // network and answers through getDataEnd.
        if(MainActivity.comAllList.size>0){
            getErr = false
            samrtRef?.post{
                samrtRef?.finishLoadMore()
                samrtRef?.finishRefresh()
                homeViewModel.list.addAll(MainActivity.comAllList)
                samrtRef?.visibility = View.VISIBLE
                homeViewModel.setRcListData()
                MyLoadingDialog.close()
            }
        }else{
            homeViewModel.getNetData()
        }
    }

    /**
     * Returns the lazily inflated binding root. The real setup happens in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mybinding.root
    }
    fun setVpVoiceLog(){
        playVpAdapter?.setVoiceLog()
    }

    override fun onDestroy() {
        super.onDestroy()
        if(timer!=null){
            timer?.cancel()
        }
        timer = null
    }

    /**
     * Stops the timer's counting and mutes playback while the fragment is not in front.
     */
    override fun onPause() {
        super.onPause()
        isRun = false
        VoiceUtils.INSTANCE.setVoice(false)
    }

    /**
     * Restores the sound state saved in VoiceUtils.isNoVoice, scrolls to the top when
     * WindowUiUtils reports a type change, and rebuilds the recommended list once when the home
     * view is flagged for it.
     */
    override fun onResume() {
        super.onResume()
        VoiceUtils.INSTANCE.setVoice(VoiceUtils.isNoVoice)
        if(WindowUiUtils.isTypeChange(context)){
            scroll?.post{
                scroll?.smoothScrollTo(0,0)
            }
        }
        isRun = true
        CacheData.end_event = "home"
        if(VideoDataUtils.isToChangeViewHome){
            homeViewModel.setTjListData()
            VideoDataUtils.isToChangeViewHome = false
        }
        // Sends a show event for whichever view, feed or ranking, is currently in front.
        if(contentType==0){
            AnalysisShorft.sendPointShort("home","home" to "show")
        }else{
            AnalysisShorft.sendPointShort("home","home" to "ranking_show")
        }
        // Automatic retry: a resume with an empty list after a failed load shows the loading
        // dialog and reloads. getErr is cleared first so a second resume during the reload does
        // not start another one.
        context?.let {
           if(homeViewModel.list.size==0){
               if(getErr){
                   getErr = false
                   MyLoadingDialog.show(it)
                   getListData(true)
               }
           }
        }
    }
    /**
     * Result of the last load, set by setNormData. When true, setDataView shows the retry layout
     * and onResume retries.
     */
    var getErr = false

    /**
     * isCreat becomes true in onViewCreated. Data that arrives earlier sets isToSetData so
     * setDataView runs once the views exist.
     */
    var isCreat = false
    var isToSetData = false

    /**
     * Order matters here. setMianView must find the views before the deferred setDataView touches
     * them, and the observers are registered last, against viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = mybinding.root
        setMianView(root)
        isCreat = true
        if(isToSetData){
            setDataView()
        }
        // Sizes the grid only once per fragment instance, using the first layout pass with real
        // heights.
        if(isSetRcHight){
            isSetRcHight = false
            content1?.viewTreeObserver?.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so the height is computed
                    // only once.
                    content1?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    if(context==null)return
                    if(content1?.height?:0 >100){
                        var content_hight = content1?.height?:0
                        var toplHight = top_layout?.height?:0
                        // Grid height is the content height minus the header block and a 15dp
                        // margin. For example, 2000 px of content, 600 px of header and 15dp equal
                        // to 45 px give 1355 px. Content of 100 px or less is treated as not yet
                        // laid out and is skipped.
                        var toTalHigiht = content_hight - toplHight - VideoDataUtils.dipToPxSt(context,15f)
                        var layoutParams = mainRc?.layoutParams
                        if(layoutParams!=null){
                            layoutParams.height = toTalHigiht
                            mainRc?.layoutParams = layoutParams
                        }
                    }
                }
            })
        }
        registerLiveData()
    }
    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     * getDataEnd carries the load result, and setRcListDataEnd carries the built section lists.
     */
    fun registerLiveData(){
        homeViewModel.getDataEnd.observe(viewLifecycleOwner){
            setNormData(homeViewModel.homeAllList,homeViewModel.getErr)
        }
        // Fills every section from the view model's lists and hides each section whose list is
        // empty, so the page only shows rows that have content.
        homeViewModel.setRcListDataEnd.observe(viewLifecycleOwner){
            vpAdapter.setData(homeViewModel.vpList)
            if(homeViewModel.vpList.size>0){
                vp?.setCurrentItem(39999)
            }
            // The small horizontal strip under the carousel shows the same vpList as the carousel.
            rczsqAdpater.setList(homeViewModel.vpList)

            // Closing the loading dialog here covers both the first load and a retry.
            MyLoadingDialog.close()
            startTimer()
            val allList = VideoNormTypeUtils.getAllList()
            typeAdapter.setList(allList)
            typeAdapter2.setList(allList)
            // An empty list shows the retry layout on top.
            if(homeViewModel.list.size==0){
                no_data_layoput?.visibility = View.VISIBLE
            }else{
                no_data_layoput?.visibility = View.GONE
            }
            setHotOrGoodView()
            if(homeViewModel.newList.size>0){
                newLayout?.visibility = View.VISIBLE
                newAdapter.setList(homeViewModel.newList)
                transf.setAutoList()
            }else{
                newLayout?.visibility = View.GONE
            }
            setCheckData(true)
            if(homeViewModel.mainphb.size>0){
                mainPhbAdapter.setList(homeViewModel.mainphb)
                phbLayout?.visibility = View.VISIBLE
            }else{
                phbLayout?.visibility = View.GONE
            }
            // The embedded pager and its tvx view are shown or hidden together, based on
            // showFragment.
            playVpAdapter?.setList(homeViewModel.showFragment)
            if(homeViewModel.showFragment.isEmpty()){
                play_vp_layout?.visibility = View.GONE
                tvx?.visibility = View.GONE
            }else{
                play_vp_layout?.visibility = View.VISIBLE
                tvx?.visibility= View.VISIBLE
            }
            if(homeViewModel.mainTjList.size>0){
                tjLayout?.visibility = View.VISIBLE
                mainTjAdapter.setList(homeViewModel.mainTjList)
                if(isAdded){
                    mainTjRc?.scrollToPosition(0)
                }
            }else{
                tjLayout?.visibility = View.GONE
            }
        }
    }
    /**
     * Keeps the previous list when geterr is true, so a failed refresh does not wipe content
     * already loaded.
     */
    fun setNormData(allList:List<ShortPlay>,geterr:Boolean){
        getErr = geterr
        if(!getErr){
          homeViewModel.list.clear()
          homeViewModel.list.addAll(allList)
        }
        if(isCreat){
            setDataView()
        }else{
            isToSetData = true
        }
    }
    /**
     * Guard flag for startBgAnime. It is reset to true 300 ms after each start.
     */
    var isAnimEnd = true
    val showAnim2 by lazy { ValueAnimator.ofFloat(0f,1f).setDuration(300) }
    /**
     * Over 300 ms the background alpha falls from 1 to 0.5 and climbs back to 1. At a value of
     * 0.25 the alpha is 0.75, at 0.5 it is 0.5, and at 0.75 it is 0.75 again, giving a dip around
     * the cover change.
     */
    fun startBgAnime() {
        if (isAnimEnd) {
            showAnim2.addUpdateListener {
                val value = it.animatedValue as Float
                if (value >= 0.5) {
                    val f = (1 - value) * 1f
                    bgLayout?.alpha = 1f - f
                } else {
                    bgLayout?.alpha = 1f - value * 1f
                }
            }
            showAnim2.start()
            bgLayout?.postDelayed({
                isAnimEnd = true
            }, 300)
        }
    }
    /**
     * Restarts the carousel auto-advance and puts the carousel on item 0. The task runs on the
     * Timer's own thread every 1000 ms after a 1000 ms delay, so the page change is posted to the
     * view thread.
     */
    fun startTimer(){
        timer?.cancel()
        vp?.setCurrentItem(0)
        timer = Timer()
        timer?.schedule(object : TimerTask(){
            override fun run() {
               if(isRun){
                  timerNum ++
                  if(timerNum>=5){
                      // With the count reset here and in onPageSelected, the carousel moves at
                      // most once every five one-second ticks, only while resumed, and only if no
                      // swipe happened in that window.
                      timerNum = 0
                      vp?.post{
                          // checkindex is read when the post runs, so the step goes from the page
                          // in front at that moment.
                          val index = checkindex+1
                          if(isAdded){
                              vp?.setCurrentItem(index)
                          }
                      }
                  }
               }
            }
        },1000,1000)
    }

    /**
     * Finds views and wires listeners. It must run before initView, which it calls near the end,
     * because initView uses video_play_vp and other fields assigned here.
     */
    fun setMianView(root:View){
        val isAr = WelcomeActivity2.isArabic
        if(isAr){
            mybinding.toIcon.setBackgroundResource(R.mipmap.set_left_log_r)
        }else{
            mybinding.toIcon.setBackgroundResource(R.mipmap.set_left_log)
        }
        no_data_layoput = root.findViewById(R.id.no_data_layoput)
        var re_get = root.findViewById<TextView>(R.id.re_get)
        // Retry button: hides the retry layout, shows the loading dialog and reloads from scratch.
        re_get.setOnClickListener {
            AnalysisShorft.sendPointShort("home","home" to "drama_load_click")
            no_data_layoput?.visibility = View.GONE
            samrtRef?.visibility = View.VISIBLE
            MyLoadingDialog.show(requireContext())
            getListData(true)
        }
        phb_toall = root.findViewById(R.id.phb_toall)
        // Jumps from the ranking preview row to the full ranking view.
        phb_toall?.setOnClickListener {
            contentType = 1
            setContentView()
            AnalysisShorft.sendPointShort("home","home" to "ranking_all_click")
        }
        play_vp_layout = root.findViewById( R.id.play_vp_layout)
        video_play_vp = root.findViewById(R.id.video_play_vp)
        top_layout = root.findViewById(R.id.top_layout)
        xfLayout = root.findViewById(R.id.xf_layout)
        xfLayout?.visibility = View.GONE
        vp_bg = root.findViewById(R.id.vp_bg)
        tvx = root.findViewById(R.id.tvx)
        rankingIcon = root.findViewById(R.id.rankingIcon)
        newName = root.findViewById(R.id.new_name)
        newMsg = root.findViewById(R.id.new_msg)
        typeAll = root.findViewById( R.id.type_all)
        typeAll2 = root.findViewById(R.id.type_all_2)
        bgLayout = root.findViewById(R.id.bg_layout)
        rankingVp = root.findViewById(R.id.rankingVp)
        typeAll?.setOnClickListener {
            context?.let {ct->
                AnalysisShorft.sendPointShort("home","home" to "genre_all_click")
                diyTypeDilaog.showTypeCheckDialog(ct,checkTypeIndex)
            }
        }
        typeAll2?.setOnClickListener {
            context?.let {ct->
                AnalysisShorft.sendPointShort("home","home" to "genre_all_click")
                diyTypeDilaog.showTypeCheckDialog(ct,checkTypeIndex)
            }
        }
        // The dialog returns an index and sets it directly, with no toggle. It shares the chip
        // rows' scroll-back rule.
        diyTypeDilaog.setVpLisen(object :DiyTypeCheckDialog.MyTypeCheckListener(){
            override fun check(index: Int) {
                checkTypeIndex = index
                setCheckData(true)
                typeAdapter.notifyDataSetChanged()
                typeAdapter2.notifyDataSetChanged()
                if(top_layout!=null){
                    if(xfLayout?.visibility == View.VISIBLE){
                        if(adpter1.data.size>0){
                            if(isAdded){
                                scroll?.smoothScrollTo(0,top_layout?.top?:0)
                                mainRc?.scrollToPosition(0)
                            }
                        }
                    }
                }
            }
        })
        // Load more is turned off below, so only pull-to-refresh reloads. The load-more listener
        // would only rerun the genre filter.
        samrtRef = root.findViewById(R.id.smartref)
        if(context!=null){
            samrtRef?.setRefreshHeader(MaterialHeader(this.context))
            samrtRef?.setRefreshFooter(BallPulseFooter(this.context).setSpinnerStyle(
                SpinnerStyle.Scale))
        }
        samrtRef?.setOnRefreshListener {
            getListData(true)
        }
        samrtRef?.setOnLoadMoreListener {

            setCheckData(false)
            samrtRef?.finishLoadMore()
        }
        samrtRef?.setEnableLoadMore(false)
        initView(root)
        setListener()
        val toSer = root.findViewById<TextView>(R.id.to_serc)
        toSer.setOnClickListener {
            AnalysisShorft.sendPointShort("home","home" to "search_click")
            startActivity(Intent(requireActivity(),SearchActivity::class.java))
        }
        // A value of 1 from getIsLightErr selects the alternate search background. Any other value
        // uses the default one.
        val isLightErr = WindowUiUtils.getIsLightErr(context)
        when(isLightErr){
            1->{
                toSer.setBackgroundResource(R.mipmap.to_ser_log_l)
            }
            else->{
                toSer.setBackgroundResource(R.mipmap.to_ser_log)
            }
        }
        content1 = root.findViewById(R.id.content1)
        content2 = root.findViewById(R.id.content2)
        contentTV1 = root.findViewById(R.id.content_tv1)
        contentTV2 = root.findViewById(R.id.content_tv2)
        tab1 = root.findViewById(R.id.tab1)
        tab2 = root.findViewById(R.id.tab2)
        var content_tab1 = root.findViewById<LinearLayout>(R.id.content_tab1)
        content_tab1?.setOnClickListener {
            contentType = 0
            setContentView()
            AnalysisShorft.sendPointShort("home","home" to "show")
        }
        var content_tab2 = root.findViewById<LinearLayout>(R.id.content_tab2)
        content_tab2?.setOnClickListener {
            contentType = 1
            setContentView()
            AnalysisShorft.sendPointShort("home","home" to "ranking_show")
        }
    }
    /**
     * Toggles the feed and ranking views. The active tab gets the full-strength color, 20sp text
     * and a visible underline, and the other gets the 80 color, 16sp and an INVISIBLE underline,
     * so the row layout does not shift.
     */
    fun setContentView(){
        when(contentType){
            0->{
                content1?.visibility = View.VISIBLE
                vp_bg?.visibility = View.VISIBLE
                content2?.visibility = View.GONE
                rankingIcon?.visibility = View.GONE
                context?.let {
                    contentTV1?.setTextColor(it.resources.getColor(R.color.fff_100))
                    contentTV2?.setTextColor(it.resources.getColor(R.color.fff_80))
                }
                tab1?.visibility = View.VISIBLE
                tab2?.visibility = View.INVISIBLE
                contentTV1?.textSize = 20f
                contentTV2?.textSize = 16f
            }
            else->{
                content1?.visibility = View.GONE
                vp_bg?.visibility = View.GONE
                content2?.visibility = View.VISIBLE
                rankingIcon?.visibility = View.VISIBLE
                context?.let {
                    contentTV1?.setTextColor(it.resources.getColor(R.color.fff_80))
                    contentTV2?.setTextColor(it.resources.getColor(R.color.fff_100))
                }
                tab1?.visibility = View.INVISIBLE
                tab2?.visibility = View.VISIBLE
                contentTV1?.textSize = 16f
                contentTV2?.textSize = 20f
            }
        }
    }
    /**
     * Every scroll change updates four things: the MainActivity toggle through lastPosUpdate, the
     * header background fade, the embedded video playback state and the sticky genre bar.
     */
    fun setListener(){
        scroll?.setOnScrollChangeListener(object :View.OnScrollChangeListener{
            override fun onScrollChange(
                v: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                lastPosUpdate()
               if(context!=null){
                    if(top_layout!=null){
                        // Fades the carousel background over the first 200dp of scroll. At 3x
                        // density 200dp is 600 px, so scrollY 300 gives alpha 0.5, and from 600 px
                        // on the image is hidden.
                        val tLen = v.scrollY.toFloat() / (VideoDataUtils.dipToPxSt(context,200f))
                        val tf = 1- tLen
                        if(tf>0){
                            vp_bg?.visibility = View.VISIBLE
                            vp_bg?.alpha = tf
                        }else{
                            vp_bg?.visibility = View.GONE
                        }
                       // play the embedded videos only while their pager is near the visible area
                       var playVpTop = play_vp_layout?.top?:-10
                       // yes is the embedded pager's distance from the top of the visible area,
                       // measured as its top minus the scroll offset.
                       var yes = playVpTop-v.scrollY
                        // Hysteresis: playback restarts when the distance enters -50..450 px but
                        // stops only beyond -350 or 750 px. At 500 px neither branch acts, so the
                        // current state holds and small scrolls near the edge do not toggle
                        // playback.
                        if(yes>-50&&yes<450){
                            if(!HomePlayVpAdapter.isShowVp){
                                HomePlayVpAdapter.isShowVp = true
                                playVpAdapter?.rePlay()
                            }
                            HomePlayVpAdapter.isShowVp = true
                        }else{
                            if(HomePlayVpAdapter.isShowVp){
                                if(yes<-350||yes>750){
                                    HomePlayVpAdapter.isShowVp = false
                                    playVpAdapter?.stopAll()
                                }
                            }
                        }

                       // Reaches 0 once the scroll offset gets to top_layout. From there the
                       // sticky genre bar shows and the grid takes over nested scrolling. Above
                       // that point the outer NestedScrollView keeps it.
                       var dis = v.scrollY+1 - ((top_layout?.top?:0) +v.top)
                       if(dis>=0){
                            xfLayout?.visibility = View.VISIBLE
                            mainRc?.isNestedScrollingEnabled = true
                       }else{
                           xfLayout?.visibility = View.GONE
                           mainRc?.isNestedScrollingEnabled = false
                       }
                    }
               }
            }

        })
    }
    val mainPhbAdapter by lazy { MyHomePhbAdpter() }
    val adpter1 by lazy { MyListAdpater() }
    val mainTjAdapter by lazy { MyHomeListAdapter() }
    var rankingVp: ViewPager2?= null
    val rankingVpAdapter by lazy { RankingVpAdapter(this,R.layout.item_vp_ranking_layout) }
    /**
     * The ranking pager always gets two pages, 0 and 1, and the adapter turns these markers into
     * its pages. It uses the same posted peek padding as the video pager, with 50dp on the
     * trailing side.
     */
    fun setHotOrGoodView(){
        this.rankingVp?.adapter = rankingVpAdapter
        val ar = ArrayList<Int>()
        ar.add(0)
        ar.add(1)
        rankingVpAdapter.setList(ar)
        this.rankingVp?.post {
            if(rankingVp?.childCount?:0 > 0){
                val view = rankingVp?.getChildAt(0) as RecyclerView?
                if(rankingVp?.orientation == ViewPager2.ORIENTATION_HORIZONTAL){
                    val isAr = WelcomeActivity2.isArabic
                    if(isAr){
                        val padd = VideoDataUtils.dipToPxSt(context,50f)
                        view?.setPadding(padd,0,0,0)
                    }else{
                        val padd = VideoDataUtils.dipToPxSt(context,50f)
                        view?.setPadding(0,0,padd,0)
                    }
                }
                view?.clipToPadding = false
            }
        }
    }
    /**
     * Reset to 20 on refresh and incremented on each filter pass.
     */
    var showPager = 20
    var checkindex = 0
    /**
     * Index into typeAdapter's data for the selected genre. -1 means no filter.
     */
    var checkTypeIndex = -1
    val diyTypeDilaog by lazy { DiyTypeCheckDialog() }
    val typeAdapter by lazy { TypeAdapter(this,R.layout.item_type_layout) }
    val typeAdapter2 by lazy { TypeAdapter2(this,R.layout.item_type_layout) }
    /**
     * Filters VideoDataUtils.normList into the grid and updates both "All" labels. Items for which
     * videoIsLimit is true are always left out. With a genre selected, only items whose
     * secondary_type contains that genre's zh text are kept.
     */
    fun setCheckData(isRef:Boolean){
        if(context!=null){
            try {
                // A selection at index 2 or more that sits at or past
                // MyAutoRcLayoutManager.wrapPosition marks the "All" buttons as selected and shows
                // the genre name in them. For example, with wrapPosition 5, index 6 is named in
                // the label, but index 3 leaves the label as plain "All".
                if(checkTypeIndex>1&&checkTypeIndex>=MyAutoRcLayoutManager.wrapPosition){
                    typeAll2?.isSelected = true
                    typeAll?.isSelected = true
                    context?.let {
                        typeAll?.setText(resources.getString(R.string.all)+"："+VideoNormTypeUtils.getTypeName(typeAdapter.getItem(checkTypeIndex))+"   ▲")
                        typeAll2?.setText(resources.getString(R.string.all)+"："+VideoNormTypeUtils.getTypeName(typeAdapter.getItem(checkTypeIndex))+"   ▲")
                    }
                    typeAll2?.setTextColor(Color.parseColor("#0C1119"))
                    typeAll?.setTextColor(Color.parseColor("#0C1119"))
                }else{
                    typeAll2?.isSelected = false
                    typeAll?.isSelected = false
                    typeAll2?.setTextColor(Color.parseColor("#ffffff"))
                    typeAll?.setTextColor(Color.parseColor("#ffffff"))
                    typeAll?.setText(resources.getString(R.string.all)+"   ▲")
                    typeAll2?.setText(resources.getString(R.string.all)+"   ▲")
                }
                val tempList = ArrayList<LocalVideoBean>()
                if(checkTypeIndex>=0){
                    val bean = typeAdapter.data[checkTypeIndex]
                    if(bean!=null){
                        AnalysisShorft.sendPointShort("home","home" to "genre_click","secondary_type" to (bean.zh?:""))
                        VideoDataUtils.normList.forEach {
                            if(!VideoLocalPTUtils.videoIsLimit(it.drama_id)){
                                val secondary_type = it.secondary_type
                                if(secondary_type!=null&&secondary_type.contains(bean.zh?:"err")){
                                    tempList.add(it)
                                }
                            }
                        }
                    }
                }else{
                    VideoDataUtils.normList.forEach {
                        if(!VideoLocalPTUtils.videoIsLimit(it.drama_id)){
                            tempList.add(it)
                        }
                    }
                }
                if(isRef){
                    showPager = 20
                }
                // With no filter and no matches, the grid keeps its previous items. With a genre
                // selected, an empty result is applied so the grid's empty view appears.
                if(tempList.size>0){
                    adpter1.setList(tempList)
                }else{
                    if(checkTypeIndex>=0){
                        adpter1.setList(tempList)
                    }
                }
                showPager++

            }catch (e:Exception){
                // A genre that cannot be applied falls back to no filter, so the label and the grid
                // stay consistent.
                if(checkTypeIndex>=0){
                    checkTypeIndex = -1
                    setCheckData(isRef)
                }

            }
        }
    }
    /**
     * Used by every launch path to serialize a ShortPlay into the player's "json" extra.
     */
    var gson = Gson()
    val newAdapter by lazy { NewAdapter(R.layout.item_new_adapter_layout) }
    val rczsqAdpater by lazy { RczsqAdapter(this,R.layout.item_vp_zsp_layout) }
    /**
     * Cleared after the first onViewCreated, so the grid height listener is added only once per
     * fragment instance.
     */
    var isSetRcHight = true
}
