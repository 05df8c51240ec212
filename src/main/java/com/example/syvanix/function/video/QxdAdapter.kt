/*
 * Binds Resolution items into text rows. The row whose position equals the fragment's
 * checkQxdIndex gets bg_qxd_k, and every other row gets bg_d9d9d9_8dp.
 */
package com.example.syvanix.function.video

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.ss.ttvideoengine.Resolution

class QxdAdapter(private val fragment: AlonePlayFragment, layoutId: Int) :
    BaseQuickAdapter<Resolution, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: Resolution) {
        // A negative position means the item is not in the adapter's data, so the row is left
        // unbound.
        val indexOf = getItemPosition(item)
        if (indexOf < 0) return
        holder.setText(R.id.tv1, item.toString())
        if (fragment.checkQxdIndex == indexOf) {
            holder.setBackgroundResource(R.id.tv1, R.drawable.bg_qxd_k)
        } else {
            holder.setBackgroundResource(R.id.tv1, R.drawable.bg_d9d9d9_8dp)
        }
    }
}
