/*
 * Binds the pager's indicator row with one item per play in vpList. An item's tv gets zsq_xz when
 * its position equals the fragment's checkindex and zsq_xz_np otherwise, so a full redraw moves
 * the highlight.
 */
package com.example.syvanix.view

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R

class RczsqAdapter(fragment: MainVideoListFragment, layoutId: Int) :
    BaseQuickAdapter<ShortPlay, BaseViewHolder>(layoutId) {

    private val fragment: MainVideoListFragment
    init {
        this.fragment = fragment
    }
    override fun convert(holder: BaseViewHolder, beec: ShortPlay){
        val position = getItemPosition(beec)
        if (position == fragment.checkindex)
            holder.setBackgroundResource(R.id.tv,R.drawable.zsq_xz)
        else
            holder.setBackgroundResource(R.id.tv,R.drawable.zsq_xz_np)
    }
}
