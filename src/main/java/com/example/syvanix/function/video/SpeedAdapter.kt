/*
 * Shows each playback speed as its value followed by x (1.5 becomes 1.5x) and highlights the row
 * equal to AlonePlayActivity.playbackSpeed.
 */
package com.example.syvanix.function.video

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R

class SpeedAdapter(layoutId: Int) : BaseQuickAdapter<Float, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: Float) {
        holder.setText(R.id.tv1, item.toString() + "x")
        // Exact Float equality, so a row is highlighted only when the stored speed is the very
        // same value as the list item.
        if (AlonePlayActivity.playbackSpeed == item) {
            holder.setBackgroundResource(R.id.tv1, R.drawable.bg_qxd_k)
        } else {
            holder.setBackgroundResource(R.id.tv1, R.drawable.bg_d9d9d9_8dp)
        }
    }
}
