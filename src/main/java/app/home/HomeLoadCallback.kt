/*
 * Applies loaded home data from the fragment's view model to its views, as a function object whose
 * kind picks the job. Kind 0 fills the banner pager, the type lists, the ranking pager, the grid
 * and the recommended and other sections, and restarts the banner timer. It hides the grid, phb,
 * recommended and tj sections when their lists are empty, and shows noDataLayout when
 * fallbackPlays is empty. Any other kind copies history plays into fallbackPlays unless
 * notifyShown is set, then refreshes at once if the view exists or sets pendingRefresh instead.
 * Both branches return Unit.
 */
package app.home

import android.view.View
import app.config.AppPrefs
import app.dialog2.LoadingDialogManager
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils
import java.util.Timer

/**
 * Refreshes [HomeFragment] from its view model; [kind] selects which refresh runs.
 */
internal class HomeLoadCallback(
    private val owner: HomeFragment,
    private val kind: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        val fragment = owner
        when (kind) {
            0 -> {
                val bannerPagerAdapter = fragment.topPagerAdapter.value
                val banners = fragment.viewModelValue.allPlays
                // Null plays are dropped and the rest go into a fresh ArrayList before the pager
                // is told its data changed.
                bannerPagerAdapter.items = ArrayList(banners.filterNotNull())
                bannerPagerAdapter.notifyDataSetChanged()
                if (fragment.viewModelValue.allPlays.size > 0) {
                    fragment.topPager?.setCurrentItem(39999)
                }
                fragment.bannerAdapter.value.setData(fragment.viewModelValue.allPlays.filterNotNull())
                LoadingDialogManager.release()
                // The old timer is cancelled before a new one is made, so only one ViewabilityTask
                // keeps firing: first after one second, then once a second.
                fragment.timer?.cancel()
                fragment.topPager?.setCurrentItem(0)
                fragment.timer = Timer()
                fragment.timer?.schedule(ViewabilityTask(fragment, 0), 1000, 1000)
                // Both type adapters receive the same list from VideoNormTypeUtils.
                val types = VideoNormTypeUtils.getAllList()
                fragment.typeAdapterValue.setData(types)
                fragment.secondaryAdapterValue.setData(types)
                if (fragment.viewModelValue.fallbackPlays.size == 0) {
                    fragment.noDataLayout?.visibility = View.VISIBLE
                } else {
                    fragment.noDataLayout?.visibility = View.GONE
                }
                fragment.rankingPager?.apply {
                    adapter = fragment.rankingSections.value
                }
                // The ranking pager always gets two pages, keyed 0 and 1. HomeLayoutRunnable is
                // posted so it runs on a later pass of the main loop, after the adapter and the
                // list are set.
                fragment.rankingSections.value.setList(ArrayList<Int>().apply {
                    this.add(0)
                    this.add(1)
                })
                fragment.rankingPager?.post(HomeLayoutRunnable(fragment, 1))
                if (fragment.viewModelValue.gridPlays.size > 0) {
                    fragment.newLayout?.visibility = View.VISIBLE
                    fragment.newAdapter.setList(fragment.viewModelValue.gridPlays.filterNotNull())
                    fragment.carouselListener.pageListener?.onPageChanged(0)
                }else{
                    fragment.newLayout?.visibility = View.GONE
                }
                fragment.filterDramasByType(true)
                if(fragment.viewModelValue.listGoodPlays.size > 0){
                    fragment.phbAdapter.value.setData(fragment.viewModelValue.listGoodPlays.filterNotNull())
                    fragment.phbLayout?.visibility = View.VISIBLE
                }else{
                    fragment.phbLayout?.visibility = View.GONE
                }
                val recommendAdapter = fragment.rankingAdapter
                if (recommendAdapter != null) {
                    val data = fragment.viewModelValue.recommendFragments
                    val allPlays = recommendAdapter.allPlays
                    // Both lists of the recommend adapter are rebuilt from scratch on each load:
                    // allPlays mirrors recommendFragments, and shownPlays is refilled in the
                    // reordered order below.
                    allPlays.clear()
                    allPlays.addAll(data)
                    val shownPlays = recommendAdapter.shownPlays
                    shownPlays.clear()
                    // The stored value is split on runs of non-word characters, so any separator
                    // works. For example, "12,40 7" gives ids 12, 40 and 7, and each is compared
                    // with a play's id as text.
                    val playOver = AppPrefs.getPrefs().getString("setHomePlayOver", "") ?: ""
                    // Plays not yet in "setHomePlayOver" come first, the others after them
                    val playOverSet = playOver.split(Regex("\\W+")).filter { it.isNotEmpty() }.toSet()
                    val notPlayed = allPlays.filter { !playOverSet.contains(it?.shortPlay?.id.toString()) }
                    val played = allPlays.filter { playOverSet.contains(it?.shortPlay?.id.toString()) }
                    // When no play is left outside the set, which includes the case of no plays at
                    // all, the stored list and HomePlayFragment.playOverIds are cleared so the
                    // next load starts over. This pass still shows every play in the played group.
                    if (notPlayed.isEmpty()) {
                        val editor = AppPrefs.getPrefs().edit()
                        editor.putString("setHomePlayOver", "")
                        editor.apply()
                        HomePlayFragment.playOverIds = ""
                    }
                    shownPlays.addAll(notPlayed)
                    shownPlays.addAll(played)
                    recommendAdapter.notifyDataSetChanged()
                }
                if(fragment.viewModelValue.recommendFragments.isEmpty()){
                    fragment.playPagerLayout?.visibility = View.GONE
                    fragment.titleView?.visibility = View.GONE
                }else{
                    fragment.playPagerLayout?.visibility = View.VISIBLE
                    fragment.titleView?.visibility = View.VISIBLE
                }
                if(fragment.viewModelValue.nextPlays.size > 0){
                    fragment.tjLayout?.visibility = View.VISIBLE
                    fragment.tjAdapter.value.setData(fragment.viewModelValue.nextPlays.filterNotNull())
                    // The list scrolls back to the top only while the fragment is attached.
                    fragment.mainTjRecycler?.takeIf { fragment.isAdded }?.scrollToPosition(0)
                } else {
                    fragment.tjLayout?.visibility = View.GONE
                }
                return Unit
            }

            else -> {
                val dh = fragment.viewModelValue.historyPlays
                // noDataShown mirrors the view model's notifyShown. While it is false,
                // fallbackPlays is replaced wholesale by historyPlays.
                fragment.noDataShown = fragment.viewModelValue.notifyShown
                if (!fragment.noDataShown) {
                    fragment.viewModelValue.fallbackPlays.clear()
                    fragment.viewModelValue.fallbackPlays.addAll(dh)
                }
                // If the fragment's view is not created yet, updateRefreshState is not called, and
                // pendingRefresh records that a refresh is still owed.
                if (fragment.viewCreated) {
                    fragment.updateRefreshState()
                } else {
                    fragment.pendingRefresh = true
                }
                return Unit
            }
        }
    }
}
