/*
 * Builds and drives the home screen: it inflates a view binding, looks up each view, and attaches
 * adapters and small listener objects that are handed this fragment plus an integer selector. Data
 * arrives through the activity-scoped HomeViewModel's LiveData observers and through FeedManager.
 * Most state sits in public fields, many marked @JvmField, so code outside this class can read and
 * set it directly. Examples are the selected type index, the content tab, and the flags
 * noDataShown, pendingRefresh and firstLoad. onViewCreated must finish before updateRefreshState
 * has any visible effect, and a refresh requested earlier is replayed through pendingRefresh once
 * viewCreated is set.
 */
package app.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.video.DiyTypeBean
import com.example.syvanix.bean.video.LocalVideoBean
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.view.MyAutoRcLayoutManager
import com.example.syvanix.view.NestedScrollableHost
import com.google.gson.Gson
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.shortbox.drama.R
import ads.mediation.LazyFactory
import ads.reporting.AdEventReporter
import app.config.GlobalState
import android.animation.ValueAnimator
import app.dialog2.TypeCheckDialog
import app.dialog2.LoadingDialogManager
import app.home2.AppStateHolder
import app.home2.FeedManager
import app.home2.LocalPlayCache
import app.pager.NewPageListener
import app.player.Clock2
import app.player.FunctionObserver
import app.ads.adapter.AdLayoutHolder
import app.dispatch.TypedWrapper
import app.ui.carousel.CarouselScrollListener
import app.syvanix.adapter.ShortPlayBannerAdapter
import app.syvanix.adapter.HotShortPlayProvider
import app.syvanix.adapter.LocalVideoProvider
import app.syvanix.adapter.RankShortPlayProvider
import com.example.syvanix.function.home.NewAdapter
import app.syvanix.adapter.RankingPagerAdapter
import ui.binding.FragmentHomeBinding
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils
import java.util.ArrayList
import java.util.Timer

/**
 * Every view reference is nullable and is only filled in onViewCreated. Each access therefore goes
 * through ?. and does nothing before the view exists or when the layout lacks that id.
 */
class HomeFragment : Fragment() {

    /**
     * Inflated on first access from layoutInflater, so it needs an attached fragment; onCreateView
     * and onViewCreated both read this same instance.
     */
    val binding by LazyFactory.createLazy { FragmentHomeBinding.inflate(layoutInflater) }
    var noDataLayout: LinearLayout? = null
    @JvmField var scrollView: NestedScrollView? = null
    @JvmField var refreshLayout: SmartRefreshLayout? = null
    @JvmField var videoPager: ViewPager2? = null
    @JvmField var topPager: ViewPager2? = null
    var vpBackground: ImageView? = null
    var titleView: TextView? = null
    var timer: Timer? = null
    // Restarted on every scroll; when it runs out the continue-watching bar shows again.
    var countDownTimer: CountdownTimer? = null
    var rankingIcon: TextView? = null
    var newNameView: TextView? = null
    var newMsgView: TextView? = null
    @JvmField var bgLayout: LinearLayout? = null
    @JvmField var rankingPager: ViewPager2? = null
    @JvmField var rankingIndex: Int = 0;
    @JvmField var rankingAdapter: RankingPagerAdapter? = null
    // The ranking tab's pages: the hot list (0) and the good list (1).
    val rankingSections = LazyFactory.createLazy { RankingSection(this) }
    // The shown banner page, whose indicator is highlighted.
    @JvmField var selectedIndex = 0

    /**
     * -1 means no type is chosen, and filterDramasByType then lists every drama. Any value of 0 or
     * more is used directly as a position into typeAdapterValue.items.
     */
    @JvmField var selectedTypeIndex = -1;
    /**
     * 0 shows content1 and makes onResume send "show"; any other value shows content2 and makes
     * onResume send "ranking_show".
     */
    var selectedContentTab = 0;
    var newLayout: RelativeLayout? = null;


    var videoPage = 0;
    /**
     * Lives on the fragment rather than the view, so the global layout listener in onViewCreated
     * is added only once per fragment instance.
     */
    @JvmField var firstLoad = true;
    /**
     * True between onResume and onPause.
     */
    var isPageResumed = false;
    /**
     * When this is true at the end of onViewCreated, updateRefreshState runs straight away.
     */
    var pendingRefresh = false;
    /**
     * Set as the last wiring step of onViewCreated.
     */
    var viewCreated = false;
    /**
     * Scoped to the activity through requireActivity(), so other fragments of that activity share
     * this instance and it outlives this fragment's view. It must not be read before the fragment
     * is attached.
     */
    val viewModel = LazyFactory.createLazy<HomeViewModel> { ViewModelProvider(requireActivity())[HomeViewModel::class.java] }
    // 新剧横向列表的翻页监听
    val carouselListener = CarouselScrollListener().apply { currentPosition = -1 }
    /**
     * Creates a 0→1 animator lasting 300 ms on first access.
     */
    @JvmField val lazyFeedTags = LazyFactory.createLazy { ValueAnimator.ofFloat(0f, 1f).setDuration(300) }
    val typeDialogLazy = LazyFactory.createLazy { TypeCheckDialog() }
    /**
     * Starts with an empty ShortPlay list, so the top pager shows no pages until items are
     * supplied.
     */
    @JvmField val topPagerAdapter = LazyFactory.createLazy { ShortPlayBannerAdapter().apply { items = ArrayList<ShortPlay>() } }
    @get:JvmName("dramaAdapterLazy") val dramaAdapter = LazyFactory.createLazy { LocalVideoProvider(R.layout.item_main_rc_new_layout, 0) }
    /**
     * Has no backing field, so each read goes through newAdapterLazy. That holder is initialised
     * during construction, before any lifecycle callback can read this getter.
     */
    val newAdapter: NewAdapter get() = newAdapterLazy.value
    val tjAdapter  = LazyFactory.createLazy { HotShortPlayProvider(R.layout.item_home_h_layout, 0) }
    /**
     * The JvmName moves this Lazy holder's getter aside, which leaves the name getTypeAdapter free
     * for typeAdapterValue below.
     */
    @get:JvmName("typeAdapterLazy") val typeAdapter = LazyFactory.createLazy<DiyTypeAdapter> { DiyTypeAdapter(this) }
    val phbAdapter  = LazyFactory.createLazy { RankShortPlayProvider(R.layout.item_home_phb_layout, 0) }
    /**
     * A second, separate DiyTypeAdapter instance, bound to tp_rc_2, while typeAdapter feeds tp_rc.
     */
    @get:JvmName("secondaryAdapterLazy") val secondaryAdapter = LazyFactory.createLazy { DiyTypeAdapter(this) }
    val newAdapterLazy = LazyFactory.createLazy { NewAdapter(R.layout.item_new_adapter_layout) }
    val viewModelValue: HomeViewModel get() = viewModel.value
    val gson = Gson()
    val bannerAdapter = LazyFactory.createLazy { PlayItemProvider(this) }
    // Java callers read the adapters themselves under the plain getter names.
    @get:JvmName("getSecondaryAdapter") val secondaryAdapterValue: DiyTypeAdapter get() = secondaryAdapter.value
    @get:JvmName("getTypeAdapter") val typeAdapterValue: DiyTypeAdapter get() = typeAdapter.value
    @get:JvmName("getDramaAdapter") val dramaAdapterValue: LocalVideoProvider get() = dramaAdapter.value

    var mainTjRecycler: RecyclerView? = null
    var phbLayout: RelativeLayout? =null
    var tjLayout: LinearLayout? = null
    @JvmField var contentOneLayout: LinearLayout? = null
    var contentTwoLayout: RelativeLayout? = null
    var contentTextOne: TextView? = null
    var contentTextTwo: TextView? = null
    var tabOne: TextView? = null
    var tabTwo: TextView? = null
    var playPagerLayout: NestedScrollableHost? = null
    @JvmField var xfLayout : LinearLayout? = null
    @JvmField var gridRecycler: RecyclerView? = null;
    var typeAllView : TextView? =null
    var typeAllTwoView :TextView? = null
    var needsInit = true


    @JvmField var topLayout:LinearLayout? = null

    /**
     * Ignores inflater and container and returns the binding's root; the views are wired later, in
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root;
    }

    /**
     * A Timer's thread keeps running until it is cancelled, so it is stopped here. It is then
     * cleared so a second call finds null.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timer = null;
    }

    override fun onPause() {
        super.onPause()
        isPageResumed = false;
        AppStateHolder.setActive(false)
    }

    /**
     * Records that the page is in front and tags the global state with "home" before any reload
     * runs.
     */
    override fun onResume() {
        super.onResume()
        AppStateHolder.setActive(AppStateHolder.isActive)
        isPageResumed = true
        GlobalState.subtitle = "home"
        // The flag is consumed once: the top plays are filled and the flag is reset, so the next
        // resume does not fill them again.
        if(FeedManager.loadingFlag) {
            viewModelValue.fillTopPlays()
            FeedManager.loadingFlag = false
        }


        if (selectedContentTab == 0) {
            AdEventReporter.trackEvent("home", Pair("home", "show"));
        } else {
            AdEventReporter.trackEvent("home", Pair("home", "ranking_show"));

        }
        val ctx = context
        // Retries only when the no-data screen is up and the fallback list is empty. The flag is
        // cleared first so a second resume does not start another retry, and a loading dialog
        // shows while refreshTypeData runs.
        if(ctx!==null&&viewModelValue.fallbackPlays.size==0&&noDataShown){
            noDataShown = false;
            LoadingDialogManager.show(ctx,false)
            refreshTypeData()

        }

    }
    /**
     * True means updateRefreshState shows the no-data layout in place of the refresh layout and
     * skips loading lists. onResume and refreshTypeData clear it.
     */
    var noDataShown = false;
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = binding.root
        // Picks the mirrored logo asset when WelcomeActivity2.isArabic is set.
        if(WelcomeActivity2.isArabic){
            binding.logoView.setBackgroundResource(R.mipmap.set_left_log_r)
        }else{
            binding.logoView.setBackgroundResource(R.mipmap.set_left_log)

        }

        noDataLayout = rootView.findViewById(R.id.no_data_layoput);
        rootView.findViewById<TextView>(R.id.re_get)
                .setOnClickListener(HomeClickListener(this, 0))
        rootView.findViewById<LinearLayout>(R.id.phb_toall)?.setOnClickListener(HomeClickListener(this, 1));
        playPagerLayout = rootView.findViewById<NestedScrollableHost>(R.id.play_vp_layout);
        videoPager = rootView.findViewById(R.id.video_play_vp);
        topLayout = rootView.findViewById(R.id.top_layout)
        xfLayout = rootView.findViewById<LinearLayout>(R.id.xf_layout);
        // The xf layout starts hidden whatever the XML says.
        xfLayout?.visibility = GONE
        vpBackground = rootView.findViewById<ImageView>(R.id.vp_bg);
        titleView = rootView.findViewById<TextView>(R.id.tvx)
        rankingIcon = rootView.findViewById<TextView>(R.id.rankingIcon)
        newNameView = rootView.findViewById<TextView>(R.id.new_name)
        newMsgView = rootView.findViewById<TextView>(R.id.new_msg)
        typeAllView =  rootView.findViewById<TextView>(R.id.type_all)
        typeAllTwoView = rootView.findViewById(R.id.type_all_2)
        bgLayout = rootView.findViewById<LinearLayout>(R.id.bg_layout)
        rankingPager = rootView.findViewById<ViewPager2>(R.id.rankingVp)
        typeAllView?.setOnClickListener(HomeClickListener(this, 2))
        typeAllTwoView?.setOnClickListener(HomeClickListener(this, 3))
        typeDialogLazy.value.holder = AdLayoutHolder(this, 15)

        refreshLayout = rootView.findViewById(R.id.smartref)
        // The header and footer need a context, so they are skipped when the fragment has none.
        if (context != null) {
            refreshLayout?.setRefreshHeader(MaterialHeader(context))
            refreshLayout?.setRefreshFooter(BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale))
        }
        refreshLayout?.setOnRefreshListener(HomeListListener(this, 6))
        refreshLayout?.setOnLoadMoreListener(HomeListListener(this, 7));
        // Pull-to-refresh stays active, but load-more is off until something enables it.
        refreshLayout?.setEnableLoadMore(false);

        scrollView = rootView.findViewById(R.id.scroll)

        gridRecycler = rootView.findViewById(R.id.rc1)
        // 两列瀑布流展示剧目
        var layout = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        gridRecycler?.layoutManager = layout
        layout.reverseLayout = false
        gridRecycler?.adapter = dramaAdapterValue

        // post() defers this runnable until the pager is attached and has been laid out.
        videoPager?.post(HomeLayoutRunnable(this, 0));

        (activity)?.run{
            // Built with the fragment's childFragmentManager and the activity's lifecycle, then
            // attached to video_play_vp. offscreenPageLimit 2 keeps up to two pages on each side
            // of the current one alive.
            rankingAdapter = RankingPagerAdapter(childFragmentManager, this.lifecycle).apply {
                fragments = ArrayList();
                titles = ArrayList()
            }
            videoPager?.adapter = rankingAdapter
            videoPager?.offscreenPageLimit = 2
            videoPager?.registerOnPageChangeCallback(PlayPageChangeListener(this@HomeFragment, 0));
        }

        // The adapter swaps in no_data_layout whenever its data list is empty, as
        // filterDramasByType can cause.
        dramaAdapterValue.setEmptyLayout(R.layout.no_data_layout)
        dramaAdapterValue.setOnItemClickListener(HomeListListener(this, 0))

      rootView.findViewById<RecyclerView>(R.id.tp_rc).run {
          // Auto-measure lets the list size itself to its content inside the scroll view.
          layoutManager = MyAutoRcLayoutManager().apply {
              isAutoMeasureEnabled = true
          };
          adapter = typeAdapterValue
      }
      rootView.findViewById<RecyclerView>(R.id.tp_rc_2).run {
          layoutManager = MyAutoRcLayoutManager().apply {
              isAutoMeasureEnabled = true
          };
          adapter = secondaryAdapterValue
      }
      typeAdapterValue.setOnItemClickListener(HomeListListener(this, 1))
        secondaryAdapterValue.setOnItemClickListener(HomeListListener(this, 2))

        topPager = rootView.findViewById(R.id.top_vp)
        topPager?.adapter = topPagerAdapter.value
        topPager?.offscreenPageLimit = 2
        // Clock2(0) transforms pages while scrolling, and the change callback gets selector 1 so
        // it can be told apart from the video pager's 0.
        topPager?.setPageTransformer(Clock2(0))
        topPager?.registerOnPageChangeCallback(PlayPageChangeListener(this, 1))

        topPagerAdapter.value.fragment = TypedWrapper(this, 8)
        topPagerAdapter.value.context = context

        rootView.findViewById<RecyclerView>(R.id.vp_rc).run {
            layoutManager = LinearLayoutManager(this@HomeFragment.context, LinearLayoutManager.HORIZONTAL, false);
            adapter = bannerAdapter.value
        }
        newLayout = rootView.findViewById(R.id.new_layout);
        rootView.findViewById<RecyclerView>(R.id.new_rc).run {
            layoutManager = LinearLayoutManager(this@HomeFragment.context, LinearLayoutManager.HORIZONTAL, false);
            adapter = newAdapter
        }
        // Snaps new_rc to a single item after each fling. carouselListener starts at position -1,
        // so the first settled page counts as a change.
        var  helper = androidx.recyclerview.widget.PagerSnapHelper()
        helper.attachToRecyclerView(rootView.findViewById<RecyclerView>(R.id.new_rc))
        newAdapter.setOnItemClickListener(HomeListListener(this, 3));
        carouselListener.pageListener = NewPageListener(this, 15);
        rootView.findViewById<RecyclerView>(R.id.new_rc).addOnScrollListener(carouselListener)

        tjLayout = rootView.findViewById(R.id.tj_layout)
        mainTjRecycler = rootView.findViewById<RecyclerView>(R.id.main_tj_rc);
        mainTjRecycler?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        }
        mainTjRecycler?.adapter = tjAdapter.value
        tjAdapter.value.setOnItemClickListener(HomeListListener(this, 4))

        phbLayout = rootView.findViewById<RelativeLayout>(R.id.phb_layout)

        rootView.findViewById<RecyclerView>(R.id.phb_rc).run {
            layoutManager = LinearLayoutManager(this@HomeFragment.context, LinearLayoutManager.HORIZONTAL, false);
            adapter = phbAdapter.value
        }

        phbAdapter.value.setOnItemClickListener(HomeListListener(this, 5))
        scrollView?.setOnScrollChangeListener(HomeScrollListener(this, 0))
        rootView.findViewById<TextView>(R.id.to_serc)
                .run {
                    this.setOnClickListener(HomeClickListener(this@HomeFragment, 4))
                    this.setBackgroundResource(R.mipmap.to_ser_log)
                }

        contentOneLayout = rootView.findViewById<LinearLayout>(R.id.content1)
        contentTwoLayout = rootView.findViewById<RelativeLayout>(R.id.content2)

        contentTextOne = rootView.findViewById(R.id.content_tv1)
        contentTextTwo = rootView.findViewById(R.id.content_tv2)
        tabOne = rootView.findViewById(R.id.tab1)
        tabTwo = rootView.findViewById(R.id.tab2)
        rootView.findViewById<LinearLayout>(R.id.content_tab1)?.setOnClickListener(HomeClickListener(this, 5));
        rootView.findViewById<LinearLayout>(R.id.content_tab2)?.setOnClickListener(HomeClickListener(this, 6));
        // Set only after every view is wired, so a replayed updateRefreshState finds the refresh
        // and no-data views in place.
        viewCreated = true;
        if (pendingRefresh) {
            updateRefreshState()
        }

        if (firstLoad) {
            firstLoad = false
            // Waits for content1's first layout pass, when its measured size is known.
            contentOneLayout?.viewTreeObserver?.addOnGlobalLayoutListener(IlrdConfig(this, 0))
        }
        // Tied to viewLifecycleOwner, so the observers detach when the view is destroyed. A
        // recreated view re-registers them without piling up duplicates.
        viewModelValue.bannerPlays.observe(viewLifecycleOwner, FunctionObserver(2, HomeLoadCallback(this, 1)))
        viewModelValue.loadingLiveData.observe(viewLifecycleOwner, FunctionObserver(2, HomeLoadCallback(this, 0)))
    }

    /**
     * Clears the fallback list first, so onResume's size check retries again if nothing refills
     * it.
     */
    fun refreshTypeData() {
        viewModelValue.fallbackPlays.clear()
        if (MainActivity.comAllList.size > 0) {
            noDataShown = false
            // When MainActivity.comAllList already has items, the reload is posted to
            // refreshLayout, so it runs on the main thread after pending layout. If refreshLayout
            // is null, nothing is posted.
            refreshLayout?.post(HomeLayoutRunnable(this, 2));
        } else {
            // Without a full list, the view model checks play status instead.
            viewModelValue.checkPlayStatus()
        }

    }

    /**
     * Both spinners are stopped in every case, so a pull or load-more never stays stuck. Lists
     * load only when the no-data screen is not showing.
     */
    fun updateRefreshState() {
        if (noDataShown) {
            // Only the no-data case touches noDataLayout; the other branch just shows the refresh
            // layout again.
            noDataLayout?.visibility = VISIBLE
            refreshLayout?.visibility = GONE
        } else {
            refreshLayout?.visibility = VISIBLE
        }
        refreshLayout?.finishLoadMore()
        refreshLayout?.finishRefresh()

        if (!noDataShown) {
            viewModelValue.loadHomeLists()
        }
    }


    /**
     * Updates both "all" labels, then rebuilds the grid from FeedManager.allVideos, skipping every
     * drama for which LocalPlayCache.isLimited is true. Any exception in the block is caught and
     * ignored, and nothing runs without a context.
     */
    fun filterDramasByType(firstHit: Boolean) {
        val ctx = context;
        if(ctx!=null){
            try {
                // The plain label is kept for indexes below 2 or below wrapPosition. For example,
                // with index -1 the plain label shows; with index 5 and wrapPosition 3 the chosen
                // type's name is added.
                if (selectedTypeIndex <2||selectedTypeIndex < MyAutoRcLayoutManager.wrapPosition){
                    typeAllTwoView?.isSelected = false
                    typeAllView?.isSelected = false
                    typeAllTwoView?.setTextColor(Color.parseColor("#ffffff"))
                    typeAllView?.setTextColor(Color.parseColor("#ffffff"))
                    typeAllView?.text = resources.getString(R.string.all) +"   "+ "\u25B2";
                    typeAllTwoView?.text = resources.getString(R.string.all) +"   "+ "\u25B2";

                }else{
                    typeAllTwoView?.isSelected = true
                    typeAllView?.isSelected = true
                    // This reads typeAdapterValue.items at selectedTypeIndex, so that index must
                    // be within that list's bounds.
                    var title = resources.getString(R.string.all) +"："+VideoNormTypeUtils.getTypeName(typeAdapterValue.items[selectedTypeIndex] as DiyTypeBean)+"   "+ "\u25B2"
                    typeAllView?.text = title;
                    var title2 = resources.getString(R.string.all) +"："+VideoNormTypeUtils.getTypeName(typeAdapterValue.items[selectedTypeIndex] as DiyTypeBean)+"   "+ "\u25B2"
                    typeAllTwoView?.text = title2;
                    typeAllTwoView?.setTextColor(Color.parseColor("#0C1119"))
                    typeAllView?.setTextColor(Color.parseColor("#0C1119"))
                }


                var typeList: ArrayList<LocalVideoBean> = ArrayList<LocalVideoBean>()
                if(selectedTypeIndex>=0) {
                    var typeRoot = typeAdapterValue.items[selectedTypeIndex] as DiyTypeBean ;
                    // A null zh name is sent as an empty string in the event.
                    val secName = typeRoot.zh?:""
                    AdEventReporter.trackEvent("home", Pair("home","genre_click"), Pair("secondary_type",secName));
                    for (temp in FeedManager.allVideos) {
                        if ((LocalPlayCache.isLimited(temp.drama_id))) {
                            continue
                        }
                        val secondaryType = temp.secondary_type
                        // This is a substring match, so a secondary_type naming several types
                        // matches each of them. A null zh name is replaced with "err" for the
                        // match.
                        if(secondaryType != null && secondaryType.contains(typeRoot.zh?:"err")) {
                            typeList.add(temp)
                        }
                    }

                }else{
                    for (temp in FeedManager.allVideos) {
                        if ((LocalPlayCache.isLimited(temp.drama_id))) {
                            continue
                        }
                        typeList.add(temp)
                    }
                }

                // With no type chosen, an empty result keeps the previous grid. With a type
                // chosen, an empty list is still set, so the empty layout appears.
                if (typeList.size > 0) {
                    dramaAdapterValue.setData(typeList)
                } else if(selectedTypeIndex>=0) {
                    dramaAdapterValue.setData(typeList)
                }



            }catch (e:Exception){

            }
        }

    }


    /**
     * Swaps the two content areas and their tab markers. The active title gets fff_100 at 20sp and
     * the other gets fff_80 at 16sp.
     */
    fun switchContentTab() {
        if(selectedContentTab == 0){
            contentOneLayout?.visibility = VISIBLE
            vpBackground?.visibility = VISIBLE

            contentTwoLayout?.visibility = GONE
            rankingIcon?.visibility = GONE
            context?.let {
                contentTextOne?.setTextColor(it.resources.getColor(R.color.fff_100))
                contentTextTwo?.setTextColor(it.resources.getColor(R.color.fff_80))
            }
            tabOne?.visibility = VISIBLE
            // INVISIBLE keeps the hidden marker's space, so the tab row does not shift when
            // switching.
            tabTwo?.visibility = INVISIBLE
            contentTextOne?.setTextSize(20F)
            contentTextTwo?.setTextSize(16F)

        }else{
            contentOneLayout?.visibility = GONE
            vpBackground?.visibility = GONE
            contentTwoLayout?.visibility = VISIBLE
            rankingIcon?.visibility = VISIBLE
            context?.let {
                contentTextOne?.setTextColor(it.resources.getColor(R.color.fff_80))
                contentTextTwo?.setTextColor(it.resources.getColor(R.color.fff_100))
            }
            tabOne?.visibility = INVISIBLE
            tabTwo?.visibility = VISIBLE
            contentTextOne?.setTextSize(16F)
            contentTextTwo?.setTextSize(20F)

        }
    }

    /**
     * Sends one "home" event per drama shown, where source names the place it was seen.
     */
    companion object {
        @JvmStatic
        fun trackDramaShow(bean: ShortPlay, source: String) {
            val cats = bean.categories;
            // drama_type takes the first label when categories is non-null and non-empty;
            // otherwise it is "own".
            val dramaType = if (cats != null&& cats.size > 0) "pangle" else "own"
            // poster_type depends only on whether FeedManager.dramaPosters holds an entry for this
            // id.
            val posterType = if (FeedManager.dramaPosters[bean.id] != null) "firebase" else "pangle"
            // When findVideoByDramaId finds nothing, or a type field is null, primary_type and
            // secondary_type are sent as empty strings.
            AdEventReporter.trackEvent("home",
                Pair("home",source),
                Pair("drama_id",bean.id.toString()),
                Pair("primary_type",FeedManager.findVideoByDramaId(bean.id)?.primary_type?:""),
                Pair("secondary_type",FeedManager.findVideoByDramaId(bean.id)?.secondary_type?:""),
                Pair("drama_type",dramaType),
                Pair("poster_type",posterType)
            )
        }
    }


}
