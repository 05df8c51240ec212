/*
 * Routes list callbacks from the home screen back to its fragment, and the constructor's type
 * picks one of six branches in onItemClick: the drama list, two type-filter lists, the new list,
 * the recommended list and, for any other value, the ranking list. Play clicks serialize the
 * tapped ShortPlay with the fragment's Gson, set the static AlonePlayActivity.fromSource, start
 * that activity with the JSON under the "json" extra and then log a show event. Filter clicks
 * change fragment.selectedTypeIndex, filter again and redraw both adapters, while load-more and
 * refresh hand the work to the fragment.
 */
package app.home

import android.content.Intent
import android.view.View
import ads.reporting.AdEventReporter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.config.AppPrefs
import app.home2.FeedManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.syvanix.adapter.HotShortPlayProvider
import app.syvanix.adapter.RankShortPlayProvider
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.example.syvanix.bean.video.LocalVideoBean
import com.example.syvanix.function.video.AlonePlayActivity

/**
 * Item click, load-more and refresh callbacks of [HomeFragment]; [type] selects the list handled.
 */
class HomeListListener(@JvmField val fragment: HomeFragment, @JvmField val type: Int) :
    OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Types 0 and 4 and the ranking branch index their lists with position unchecked and cast the
     * element, so a position out of range or an element of another type throws; only type 3 checks
     * the size first.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                val item = fragment.dramaAdapterValue.items[position] as LocalVideoBean
                val playBean = item.playBean

                if (playBean != null) {
                    // fromSource is a static field, so it is set before startActivity and already
                    // holds this click's source when the activity is started.
                    AlonePlayActivity.fromSource = "all"

                    val toJson = fragment.gson.toJson(playBean, ShortPlay::class.java)
                    val intent = Intent(fragment.context, AlonePlayActivity::class.java)
                    intent.putExtra("json", toJson)
                    fragment.startActivity(intent)
                    HomeFragment.trackDramaShow(playBean, "all_click")
                }
            }
            1 -> {
                // Tapping the entry that is already selected clears the selection to -1, and any
                // other tap selects it: with 2 selected, tapping 2 gives -1 and tapping 3 gives 3.
                if (fragment.selectedTypeIndex == position) {
                    fragment.selectedTypeIndex = -1
                } else {
                    fragment.selectedTypeIndex = position
                }

                // Both adapters are redrawn in full after filtering, so the rows for the previous
                // and the new selection are both rebound.
                fragment.filterDramasByType(true)
                fragment.typeAdapterValue.notifyDataSetChanged()
                fragment.secondaryAdapterValue.notifyDataSetChanged()
            }
            2 -> {
                if (fragment.selectedTypeIndex == position) {
                    fragment.selectedTypeIndex = -1
                } else {
                    fragment.selectedTypeIndex = position
                }

                fragment.filterDramasByType(true)
                fragment.typeAdapterValue.notifyDataSetChanged()
                fragment.secondaryAdapterValue.notifyDataSetChanged()
                // Type 2 also scrolls back to the top, but only when the fragment is added and has
                // a context, xfLayout is visible and the filtered drama list is not empty; the
                // scroll view moves to topLayout's top edge and the grid to its first item.
                val top = fragment.topLayout
                if (top != null) {
                    if (fragment.xfLayout?.visibility == View.VISIBLE && fragment.context != null && fragment.dramaAdapterValue.items.size > 0 && fragment.isAdded) {
                        if (fragment.scrollView != null) {
                            fragment.scrollView?.smoothScrollTo(0, top.top)
                        }

                        if (fragment.gridRecycler != null) {
                            fragment.gridRecycler!!.scrollToPosition(0)
                        }
                    }
                }

            }
            3 -> {
                if (fragment.newAdapter.data.size > position) {
                    val item = fragment.newAdapter.data[position]
                    // An item whose id is 0 is ignored and opens nothing.
                    if (item.id == 0L) {
                        return
                    }
                    val json = fragment.gson.toJson(item, ShortPlay::class.java)
                    AlonePlayActivity.fromSource = "new"
                    val intent = Intent(fragment.requireContext(), AlonePlayActivity::class.java)
                    intent.putExtra("json", json)
                    fragment.startActivity(intent)
                    HomeFragment.trackDramaShow(item, "new_click")
                }

            }
            4 -> {
                val item =
                    (fragment.tjAdapter.value as HotShortPlayProvider).items[position] as ShortPlay
                var fromSource = "recommended"
                // When the tapped drama's id matches the configured gif drama id, the source
                // becomes home_for_you_gif and an extra click event is reported; otherwise the
                // source stays recommended.
                val gifConfig = FeedManager.gifConfig
                if (gifConfig != null && item.id == gifConfig.drama_id) {
                    fromSource = "home_for_you_gif"
                    AdEventReporter.trackEvent(
                        "home",
                        Pair("home", "home_for_you_gif_click"),
                        Pair("drama_id", item.id)
                    )
                }
                // Only this branch records the id through AppPrefs.addSeeVideoId before it opens
                // the player.
                AppPrefs.addSeeVideoId(item.id)

                val json = fragment.gson.toJson(item, ShortPlay::class.java)
                AlonePlayActivity.fromSource = fromSource
                val intent = Intent(fragment.requireContext(), AlonePlayActivity::class.java)
                intent.putExtra("json", json)
                fragment.startActivity(intent)
                HomeFragment.trackDramaShow(item, "recommended_click")
            }
            else -> {
                val item =
                    (fragment.phbAdapter.value as RankShortPlayProvider).items[position] as ShortPlay
                val json = fragment.gson.toJson(item, ShortPlay::class.java)
                AlonePlayActivity.fromSource = "ranking"
                val intent = Intent(fragment.requireContext(), AlonePlayActivity::class.java)
                intent.putExtra("json", json)
                fragment.startActivity(intent)
                HomeFragment.trackDramaShow(item, "ranking_click")
            }
        }
    }

    override fun onLoadMore(it: RefreshLayout) {
        // Load-more passes false where the filter clicks pass true; finishLoadMore runs as soon as
        // filterDramasByType returns and is skipped when refreshLayout is null.
        fragment.filterDramasByType(false)

        if (fragment.refreshLayout != null) {
            fragment.refreshLayout!!.finishLoadMore()
        }
    }

    override fun onRefresh(it: RefreshLayout) {
        // Pull-to-refresh only calls refreshTypeData, and this listener never finishes the refresh
        // itself.
        fragment.refreshTypeData()
    }

}
