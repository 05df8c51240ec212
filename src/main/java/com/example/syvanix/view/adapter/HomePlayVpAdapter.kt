/*
 * Supplies HomeVpPlayFragment instances to a ViewPager2. Reordering keeps fragments whose playId
 * is absent from the stored played list ahead of those already played. setList replaces the source
 * list and calls refData to rebuild the shown order. Item IDs come from each fragment's identity,
 * so existing instances are matched again after a reorder instead of being recreated. The
 * companion fields are static, so they are shared by every instance of the adapter.
 */
package com.example.syvanix.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.syvanix.function.home.HomeVpPlayFragment
import com.example.syvanix.utils.MySpUtils

class HomePlayVpAdapter(fragmentManager: FragmentManager, fifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, fifecycle) {

    /**
     * Set by the caller to the current page, and checked against shiowList bounds before rePlay
     * uses it.
     */
    private var showIndex = 0

    companion object {
        var playOVerIds = ""
        var isShowVp = false
        var isChange = false
    }

    private var shiowList: MutableList<HomeVpPlayFragment> = ArrayList()

    private var normData: MutableList<HomeVpPlayFragment> = ArrayList()

    fun setShowIndex(showIndex: Int) {
        this.showIndex = showIndex
    }

    fun rePlay() {
        if (showIndex >= 0 && showIndex < shiowList.size)
            shiowList[showIndex].toPlay()
    }

    fun refData() {
        isChange = false
        shiowList.clear()
        // The stored value is a comma-separated list, and each playId is compared against it as a
        // string.
        val playOverList = MySpUtils.getHomePlayOver().split(",")
        val wizLoveIs1 = ArrayList<HomeVpPlayFragment>()
        // For source ids 1, 2 and 3 with stored "2", the unplayed list is 1, 3 and the played list
        // is 2, so the shown order is 1, 3, 2.
        val wizLoveIs2 = normData.filter { playOverList.indexOf(it.playId.toString()) < 0 }
        val wizLoveIs3 = normData.filter { playOverList.indexOf(it.playId.toString()) >= 0 }
        // When every item has been played, the stored list and playOVerIds are cleared. This call
        // still shows all items, in source order, as the played group.
        if (wizLoveIs2.isEmpty()) {
            MySpUtils.clearHomePlayOver()
            playOVerIds = ""
        }
        wizLoveIs1.addAll(wizLoveIs2)
        wizLoveIs1.addAll(wizLoveIs3)
        shiowList.addAll(wizLoveIs1)
        notifyDataSetChanged()
    }

    fun setList(list: List<HomeVpPlayFragment>) {
        normData.clear()
        normData.addAll(list)
        refData()
    }


    fun stopAll() {
        shiowList.forEach {
            it.toPause()
        }
    }

    fun setVoiceLog() {
        shiowList.forEach {
            it.setVoiceView()
        }
    }


    /**
     * Returns the existing instance held in shiowList rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return shiowList[position]
    }

    override fun getItemCount(): Int {
        return shiowList.size
    }

    /**
     * Must agree with containsItem, so that FragmentStateAdapter can match each kept fragment to
     * its ID after notifyDataSetChanged.
     */
    override fun getItemId(position: Int): Long {
        return itemIdOf(shiowList[position])
    }

    override fun containsItem(itemId: Long): Boolean {
        return shiowList.any { itemIdOf(it) == itemId }
    }

    private fun itemIdOf(fragment: HomeVpPlayFragment): Long {
        return System.identityHashCode(fragment).toLong()
    }

}
