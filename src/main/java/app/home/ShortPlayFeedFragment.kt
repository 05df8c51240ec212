/*
 * Shows a vertical ViewPager2 feed of DramaFeedFragment pages, built from FeedManager's cached
 * feed or, when that is empty, from the filtered shortPlays. onViewCreated finds the views,
 * creates the PagerFragmentAdapter and observes the activity-scoped HomeViewModel. Each
 * bannerPlays emission runs updateList, which switches between the no-data and pager views and
 * calls rebuildList to refill the adapter. pageFragments mixes play pages and ad pages in pager
 * order, and currentPosition indexes it to forward onPause and onResume to the visible page.
 * updateList relies on the views found in onViewCreated, since it dereferences them with !!.
 */
package app.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.config.AppPrefs
import app.dialog2.LoadingDialogManager
import app.home2.FeedManager
import app.home2.LocalPlayCache
import app.novel.NovelPager
import app.player.PageChangeDispatcher
import app.player.PagerFragmentAdapter
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.view.PinClickImageView
import com.shortbox.drama.R

class ShortPlayFeedFragment : Fragment() {
    private val handler = Handler(Looper.getMainLooper())
    var hasLoaded = false
    var isFirstLoad = true
    @JvmField var lastRefreshTime = 0L
    @JvmField var pendingRefresh = false
    /**
     * Holds pages in display order, ad pages included, so currentPosition indexes it directly.
     */
    val pageFragments = mutableListOf<DramaFeedFragment>()
    var pagerAdapter: PagerFragmentAdapter? = null
    var isViewCreated = false
    var isPendingLoad = false
    /**
     * Replayed through updateList in onViewCreated when isPendingLoad is set.
     */
    var pendingShortPlays: List<ShortPlay> = ArrayList()
    val shortPlays = mutableListOf<ShortPlay>()
    /**
     * Holds the play items used in the last rebuild, without ad pages.
     */
    val feedItemsByType: MutableList<ShortPlay> = mutableListOf()
    @JvmField var viewModel: HomeViewModel? = null
    var currentPosition = 0
    @JvmField var viewPager: ViewPager2? = null
    @JvmField var videoStateView: PinClickImageView? = null
    @JvmField var ydLayout: LinearLayout? = null
    @JvmField var noDataLayout: LinearLayout? = null
    var rootView: View? = null
    var isNodata = false

    var isYdLayoutShowOnce = false

    /**
     * The guide shows at most once per instance and once ever, tracked by the setFeedYdLayoutShow
     * preference. The per-instance flag is set before the preference check, so any later call
     * returns early. The preference is written before the isAdded check, so a detached fragment
     * marks the guide as shown without displaying it.
     */
    fun showYdLayout() {
        if (!MainActivity.guideEnabled) {
            return
        }
        if (isYdLayoutShowOnce) {
            return
        }
        isYdLayoutShowOnce = true

        if (AppPrefs.getPrefs().getBoolean("setFeedYdLayoutShow", false)) {
            return
        }
        AppPrefs.getPrefs().edit().putBoolean("setFeedYdLayoutShow", true).apply()

        if (!isAdded) {
            return
        }
        ydLayout!!.visibility = View.VISIBLE
        ydLayout!!.setOnClickListener(DramaLoadClickListener(this, 2))
        ydLayout!!.postDelayed(DelayedFragmentAction(this, 1), 3000)
    }

    /**
     * A null playList keeps the previous shortPlays, and the pages are still rebuilt from them.
     */
    fun updateList(playList: List<ShortPlay>?, isNoData: Boolean) {
        isNodata = isNoData
        val pager = viewPager
        if (pager != null) {
            if (isNoData) {
                noDataLayout!!.visibility = View.VISIBLE
                pager.visibility = View.GONE
            } else {
                noDataLayout!!.visibility = View.GONE
                pager.visibility = View.VISIBLE
            }
        }
        if (playList != null) {
            shortPlays.clear()
            shortPlays.addAll(playList)
        }
        rebuildList(true)
        // The guide check and DelayedFragmentAction code 0 are posted to rootView, so they run
        // after the current message.
        rootView!!.post { showYdLayout() }
        rootView!!.post(DelayedFragmentAction(this, 0))
    }

    fun rebuildList(isFirstCreate: Boolean) {
        feedItemsByType.clear()
        val items = FeedManager.getCachedFeed()
        // Only an empty cached feed falls back to shortPlays filtered through LocalPlayCache.
        if (items.isEmpty()) {
            items.addAll(LocalPlayCache.filterPlays(shortPlays))
        }
        feedItemsByType.addAll(items)

        val fragments = mutableListOf<DramaFeedFragment>()
        var index = 1
        items.forEach {
            fragments.add(DramaFeedFragment().apply {
                shortPlay = it
                // Plays with null or empty categories are tagged as "own".
                if (it.categories.isNullOrEmpty()) {
                    dramaType = "own"
                }
                shortPlayEnabled = true
            })
        }

        pageFragments.clear()
        fragments.forEach { fragment ->
            pageFragments.add(fragment)
            if (MainActivity.adIsOpen) {
                // Example: tabCountLimitTwo 4 gives step 3. index counts plays from 1, so an ad
                // page follows plays 3 and 6: P1 P2 P3 Ad P4 P5 P6 Ad. A limit of 1 or less gives
                // step 0 and no ads. index advances only while adIsOpen.
                val step = if (MainActivity.tabCountLimitTwo - 1 > 0) {
                    MainActivity.tabCountLimitTwo - 1
                } else {
                    0
                }
                // An ad page follows every `step` plays
                if (step > 0 && MainActivity.isShowTabYs && index % step == 0) {
                    val nativeAdFragment = DramaFeedFragment().apply {
                        shortPlayEnabled = false
                    }
                    pageFragments.add(nativeAdFragment)
                }
                index++
            }
        }
        // A new adapter is created only on a first create. Otherwise the existing adapter's
        // fragment list is swapped in place. If activity is null here, pagerAdapter keeps its old
        // value, and the !! below throws when that value is null.
        if (isFirstCreate) {
            if (activity != null) {
                pagerAdapter = PagerFragmentAdapter(childFragmentManager, requireActivity().lifecycle, 1)
            }
            viewPager!!.adapter = pagerAdapter
        }
        val adapter = pagerAdapter!!
        val data = adapter.fragments
        data.clear()
        data.addAll(pageFragments)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_shortplay_stream, container, false)
    }

    /**
     * Pending messages with what 0 are dropped from the view handlers once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        videoStateView?.let {
            if (it.handler != null) {
                it.handler.removeMessages(0)
            }
        }
        rootView?.let {
            if (it.handler != null) {
                it.handler.removeMessages(0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag is reset here, so the next onResume shows videoStateView unless something sets
        // pagingDone back to true in between.
        NovelPager.pagingDone = false
        // The size check keeps a stale currentPosition from indexing past a shorter rebuilt list.
        if (pageFragments.size > currentPosition) {
            pageFragments[currentPosition].onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!NovelPager.pagingDone) {
            videoStateView?.show()
        }
        if (pageFragments.size > currentPosition &&
            pageFragments[currentPosition].isAdded
        ) {
            pageFragments[currentPosition].onResume()
        }
        // With no pages and the no-data state set, the ViewModel is asked to check play status
        // again.
        if (pageFragments.isEmpty() && isNodata) {
            viewModel!!.checkPlayStatus()
        }
        // A pending feed sync rebuilds the pages with a fresh adapter, then clears the flag so the
        // sync applies once.
        if (FeedManager.synced) {
            rebuildList(true)
            FeedManager.synced = false
        }
        if (isAdded) {
            viewPager!!.isUserInputEnabled = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            // The ViewModel is scoped to the activity, so other fragments of the same activity
            // share this instance.
            viewModel = ViewModelProvider(
                requireActivity(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application),
            )[HomeViewModel::class.java]
        }
        rootView = view
        videoStateView = view.findViewById(R.id.video_state)
        videoStateView!!.initUi("feed")
        videoStateView!!.setOnClickListener(DramaLoadClickListener(this, 0))
        noDataLayout = view.findViewById<LinearLayout>(R.id.no_data_layoput)
        ydLayout = view.findViewById<LinearLayout>(R.id.yd_layou)
        viewPager = view.findViewById<ViewPager2>(R.id.vp_shortplay_feed)
        view.findViewById<View>(R.id.re_get)!!.setOnClickListener(DramaLoadClickListener(this, 1))

        viewPager!!.orientation = ViewPager2.ORIENTATION_VERTICAL
        if (activity != null) {
            pagerAdapter = PagerFragmentAdapter(childFragmentManager, activity!!.lifecycle, 1)
        }
        // Two pages on each side of the current one are kept created.
        viewPager!!.offscreenPageLimit = 2
        viewPager!!.setAdapter(pagerAdapter)
        viewPager!!.registerOnPageChangeCallback(PageChangeDispatcher(this, 2))

        if (activity != null) {
            LoadingDialogManager.showQuietly(activity!!)
        }
        // The flag is set before the pending list is replayed, which marks the views as ready.
        isViewCreated = true
        if (isPendingLoad) {
            updateList(pendingShortPlays, isNodata)
        }

        // The observer follows viewLifecycleOwner, so it stops when the view is destroyed. It
        // reads playList and notifyShown from the ViewModel rather than the emitted value.
        viewModel!!.bannerPlays.observe(viewLifecycleOwner) {
            updateList(viewModel!!.playList, viewModel!!.notifyShown)
        }
    }
}
