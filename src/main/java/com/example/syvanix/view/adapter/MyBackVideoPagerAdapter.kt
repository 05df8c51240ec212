/*
 * Holds a list of fragments for a ViewPager2. The list is replaced as a whole by addList, or
 * emptied by clearData, and each change is followed by a full data-set refresh. The item count
 * always equals the list size.
 */
package com.example.syvanix.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 视频列表页的Adapter
 */
class MyBackVideoPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private val fragmentList = mutableListOf<Fragment>()

    fun addList(list: List<Fragment>) {
        fragmentList.clear()
        fragmentList.addAll(list)
        notifyDataSetChanged()
    }

    fun clearData() {
        fragmentList.clear()
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long): Boolean {
        return super.containsItem(itemId)
    }

    /**
     * The inherited getItemId returns the position itself, so this yields position modulo size.
     * With 4 fragments, position 5 gives 1. An empty list gives 0.
     */
    override fun getItemId(position: Int): Long {
        return if (fragmentList.isNotEmpty())
            super.getItemId(position % fragmentList.size)
        else 0
    }


    /**
     * Hands back the stored instance for that position rather than a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

}
