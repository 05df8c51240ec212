package app.syvanix.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.HomePlayFragment

/**
 * The home screen's pager of drama previews: [allPlays] are the preview pages the home load built,
 * [shownPlays] the same pages in the order they are shown (those not played to their end first).
 */
class RankingPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    var fragments: ArrayList<Fragment> = ArrayList()
    var titles: ArrayList<String> = ArrayList()

    val allPlays: MutableList<HomePlayFragment?> = ArrayList()
    val shownPlays: MutableList<HomePlayFragment?> = ArrayList()

    /** The shown pages. */
    val items: List<HomePlayFragment?> get() = shownPlays

    /** The page the pager shows. */
    @JvmField var selectedPosition = 0

    override fun getItemCount(): Int = shownPlays.size

    override fun createFragment(position: Int): Fragment = shownPlays[position] ?: HomePlayFragment()

    companion object {
        /** Whether a preview that starts playing is reported. */
        var enabled = true

        /** Whether the preview pager is scrolled into view, so its current page plays. */
        var isTriggered = false
    }
}
