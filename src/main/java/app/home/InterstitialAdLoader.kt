/*
 * Creates one of several home-screen objects when invoked, choosing by the integer fixed at
 * construction. The choices are an activity-scoped HomeViewModel, adapters or a ranking section
 * built around the fragment, a HomeBinding over a freshly inflated video-list layout, or an empty
 * banner adapter. Because the class implements () -> Any, it can be passed wherever a no-argument
 * initializer is expected, such as Kotlin's lazy. Every branch except the view model constructs a
 * new object on each call, and callers must cast the Any result to the type their code selects.
 */
package app.home

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.syvanix.adapter.ShortPlayBannerAdapter
import com.example.syvanix.view.NestedScrollableHost
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shortbox.drama.R
import ui.binding.HomeBinding
import viewmodel.ViewModelResolver
import viewutil.ViewFinder

/** Lazy value factory for [HomeFragment]; [type] selects what is created. */
class InterstitialAdLoader(val fragment: HomeFragment, val type: Int) : () -> Any {

    /**
     * Dispatches on type every time it runs. Values 0 to 5 each have a branch, and any other
     * value, including negatives, falls through to HomeItemAdapter. The result is typed Any, so a
     * mismatched cast fails at the caller: type 2 yields a RankingSection, and casting that to
     * HomeListAdapter throws ClassCastException.
     */
    override fun invoke(): Any {
        when (type) {
            0 -> {
                // Shared view model scoped to the hosting activity
                val activity = fragment.requireActivity()
                // The store, factory and creation extras all come from the activity rather than
                // the fragment, so the resolver works against the activity's ViewModelStore. The
                // final cast relies on get returning an instance of the class passed in.
                val viewModelClass = HomeViewModel::class
                val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
                val viewModelStore = activity.viewModelStore
                return ViewModelResolver(viewModelStore, defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras)
                    .get(viewModelClass.java) as HomeViewModel
            }
            1 -> {
                // Type 1 builds a DiyTypeAdapter2 around this fragment. A second invoke creates a
                // separate instance, so one shared adapter needs the caller to keep the first
                // result.
                return DiyTypeAdapter2(fragment)
            }
            2 -> {
                // Type 2 builds a RankingSection around the fragment, again as a new object on
                // each call.
                return RankingSection(fragment)
            }
            3 -> {
                // A null parent with attachToRoot false returns the layout root unattached to any
                // container. requireContext throws IllegalStateException if the fragment is not
                // attached to a context.
                val view = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.fragment_video_list, null, false)
                // id always holds the id of the view about to be looked up, because it is advanced
                // just before each check. When a check fails and the block exits, id names the
                // missing view; for example, if content1 is absent, id equals R.id.content1 after
                // the run block ends.
                var id = R.id.bg_layout
                // Every required child is checked in layout order; the first missing one is reported
                run bind@{
                    if (ViewFinder.findChildViewById(R.id.bg_layout, view) as LinearLayout? == null) return@bind
                    id = R.id.content1
                    if (ViewFinder.findChildViewById(R.id.content1, view) as LinearLayout? == null) return@bind
                    id = R.id.content2
                    if (ViewFinder.findChildViewById(R.id.content2, view) as RelativeLayout? == null) return@bind
                    id = R.id.content_tab1
                    if (ViewFinder.findChildViewById(R.id.content_tab1, view) as LinearLayout? == null) return@bind
                    id = R.id.content_tab2
                    if (ViewFinder.findChildViewById(R.id.content_tab2, view) as LinearLayout? == null) return@bind
                    id = R.id.content_tv1
                    if (ViewFinder.findChildViewById(R.id.content_tv1, view) as TextView? == null) return@bind
                    id = R.id.content_tv2
                    if (ViewFinder.findChildViewById(R.id.content_tv2, view) as TextView? == null) return@bind
                    id = R.id.main_tj_rc
                    if (ViewFinder.findChildViewById(R.id.main_tj_rc, view) as RecyclerView? == null) return@bind
                    id = R.id.new_layout
                    if (ViewFinder.findChildViewById(R.id.new_layout, view) as RelativeLayout? == null) return@bind
                    id = R.id.new_msg
                    if (ViewFinder.findChildViewById(R.id.new_msg, view) as TextView? == null) return@bind
                    id = R.id.new_name
                    if (ViewFinder.findChildViewById(R.id.new_name, view) as TextView? == null) return@bind
                    id = R.id.new_nest
                    if (ViewFinder.findChildViewById(R.id.new_nest, view) as NestedScrollableHost? == null) return@bind
                    id = R.id.new_rc
                    if (ViewFinder.findChildViewById(R.id.new_rc, view) as RecyclerView? == null) return@bind
                    id = R.id.no_data_layoput
                    if (ViewFinder.findChildViewById(R.id.no_data_layoput, view) as LinearLayout? == null) return@bind
                    id = R.id.phb_layout
                    if (ViewFinder.findChildViewById(R.id.phb_layout, view) as RelativeLayout? == null) return@bind
                    id = R.id.phb_rc
                    if (ViewFinder.findChildViewById(R.id.phb_rc, view) as RecyclerView? == null) return@bind
                    id = R.id.phb_toall
                    if (ViewFinder.findChildViewById(R.id.phb_toall, view) as LinearLayout? == null) return@bind
                    id = R.id.play_vp_layout
                    if (ViewFinder.findChildViewById(R.id.play_vp_layout, view) as NestedScrollableHost? == null) return@bind
                    id = R.id.rankingIcon
                    if (ViewFinder.findChildViewById(R.id.rankingIcon, view) as TextView? == null) return@bind
                    id = R.id.rankingVp
                    if (ViewFinder.findChildViewById(R.id.rankingVp, view) as ViewPager2? == null) return@bind
                    id = R.id.rc1
                    if (ViewFinder.findChildViewById(R.id.rc1, view) as RecyclerView? == null) return@bind
                    id = R.id.re_get
                    if (ViewFinder.findChildViewById(R.id.re_get, view) as TextView? == null) return@bind
                    id = R.id.scroll
                    if (ViewFinder.findChildViewById(R.id.scroll, view) as NestedScrollView? == null) return@bind
                    id = R.id.smartref
                    if (ViewFinder.findChildViewById(R.id.smartref, view) as SmartRefreshLayout? == null) return@bind
                    id = R.id.tab1
                    if (ViewFinder.findChildViewById(R.id.tab1, view) as TextView? == null) return@bind
                    id = R.id.tab2
                    if (ViewFinder.findChildViewById(R.id.tab2, view) as TextView? == null) return@bind
                    id = R.id.tj_layout
                    if (ViewFinder.findChildViewById(R.id.tj_layout, view) as LinearLayout? == null) return@bind
                    id = R.id.toIcon
                    // toIcon is the only child kept as a value. All other lookups just confirm the
                    // view exists, and HomeBinding is given only the root and this TextView.
                    val toIcon = ViewFinder.findChildViewById(R.id.toIcon, view) as TextView? ?: return@bind
                    id = R.id.to_serc
                    if (ViewFinder.findChildViewById(R.id.to_serc, view) as TextView? == null) return@bind
                    id = R.id.top_layout
                    if (ViewFinder.findChildViewById(R.id.top_layout, view) as LinearLayout? == null) return@bind
                    id = R.id.top_vp
                    if (ViewFinder.findChildViewById(R.id.top_vp, view) as ViewPager2? == null) return@bind
                    id = R.id.tp_rc
                    if (ViewFinder.findChildViewById(R.id.tp_rc, view) as RecyclerView? == null) return@bind
                    id = R.id.tp_rc_2
                    if (ViewFinder.findChildViewById(R.id.tp_rc_2, view) as RecyclerView? == null) return@bind
                    id = R.id.tv1
                    if (ViewFinder.findChildViewById(R.id.tv1, view) as TextView? == null) return@bind
                    id = R.id.tv2
                    if (ViewFinder.findChildViewById(R.id.tv2, view) as TextView? == null) return@bind
                    id = R.id.tvx
                    if (ViewFinder.findChildViewById(R.id.tvx, view) as TextView? == null) return@bind
                    id = R.id.type_all
                    if (ViewFinder.findChildViewById(R.id.type_all, view) as TextView? == null) return@bind
                    id = R.id.type_all_2
                    if (ViewFinder.findChildViewById(R.id.type_all_2, view) as TextView? == null) return@bind
                    id = R.id.type_layout
                    if (ViewFinder.findChildViewById(R.id.type_layout, view) as LinearLayout? == null) return@bind
                    id = R.id.video_play_vp
                    if (ViewFinder.findChildViewById(R.id.video_play_vp, view) as ViewPager2? == null) return@bind
                    id = R.id.vp_bg
                    if (ViewFinder.findChildViewById(R.id.vp_bg, view) as ImageView? == null) return@bind
                    id = R.id.vp_rc
                    if (ViewFinder.findChildViewById(R.id.vp_rc, view) as RecyclerView? == null) return@bind
                    id = R.id.xf_layout
                    if (ViewFinder.findChildViewById(R.id.xf_layout, view) as LinearLayout? == null) return@bind
                    // Reached only after every lookup succeeded. The cast assumes the inflated
                    // root is a RelativeLayout and throws ClassCastException otherwise. This
                    // return leaves invoke entirely, so the throw below is skipped.
                    return HomeBinding(view as RelativeLayout, toIcon)
                }
                // Runs only after an early return@bind. getResourceName converts the recorded
                // numeric id into its full package:type/entry resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            4 -> {
                // Type 4 builds a HomeListAdapter around the fragment, as a fresh instance per
                // call.
                return HomeListAdapter(fragment)
            }
            5 -> {
                // Unlike requireContext in type 3, fragment.context returns null instead of
                // throwing when the fragment is not attached, and that null is stored in the
                // adapter as is.
                val context = fragment.context
                val adapter = ShortPlayBannerAdapter()
                adapter.context = context
                // The adapter starts with a new empty ArrayList, so it holds no banner items until
                // a caller fills or replaces dataList.
                adapter.dataList = ArrayList()
                return adapter
            }
            else -> {
                // Any type outside 0 to 5 lands here and gets a HomeItemAdapter bound to the
                // fragment.
                return HomeItemAdapter(fragment)
            }
        }
    }
}
