/*
 * Highlights the row whose position equals fragment.checkindex with zsq_xz, and gives every other
 * row zsq_xz_np.
 */
package com.example.syvanix.function.home

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R

class RczsqAdapter(
    private val fragment: MainVideoListFragment,
    list: Int,
) : BaseQuickAdapter<ShortPlay, BaseViewHolder>(list) {

    override fun convert(holder: BaseViewHolder, item: ShortPlay) {
        // The highlight is decided only at bind time, so rows must be rebound after checkindex
        // changes.
        if (getItemPosition(item) == fragment.checkindex) {
            holder.setBackgroundResource(R.id.tv, R.drawable.zsq_xz)
        } else {
            holder.setBackgroundResource(R.id.tv, R.drawable.zsq_xz_np)
        }
    }

}
