/*
 * Binds ShortPlay items as a ranked list. Each row is labelled "TOP n", where n is the position
 * plus one. The first three ranks each get their own background drawable and colour, and every
 * later rank shares a fourth style. Title and cover are then filled in the same way for all rows.
 */
package com.example.syvanix.view.adapter

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.utils.videoPlay.VideoDataUtils

class MyHomePhbAdpter : BaseQuickAdapter<ShortPlay, BaseViewHolder>(R.layout.item_home_phb_layout) {
    override fun convert(holder: BaseViewHolder, item: ShortPlay) {
        val pos = getItemPosition(item)
        // Position 0 gives "TOP 1" and position 9 gives "TOP 10".
        val phbSz = "TOP ${pos + 1}"
        holder.setText(R.id.sz, phbSz)
        // Every branch sets both backgrounds. This matters because recycled rows keep whatever
        // styling they last had, so a former top-three row would otherwise keep its colours at a
        // lower rank.
        when (pos) {
            0 -> {
                holder.setBackgroundResource(R.id.mc_bg, R.drawable.mian_phb_item_bg1)
                holder.setBackgroundColor(R.id.mc_bg2, Color.parseColor("#D66734"))
            }

            1 -> {
                holder.setBackgroundResource(R.id.mc_bg, R.drawable.mian_phb_item_bg2)
                holder.setBackgroundColor(R.id.mc_bg2, Color.parseColor("#8C9FAE"))
            }

            2 -> {
                holder.setBackgroundResource(R.id.mc_bg, R.drawable.mian_phb_item_bg3)
                holder.setBackgroundColor(R.id.mc_bg2, Color.parseColor("#BB976E"))
            }

            else -> {
                holder.setBackgroundResource(R.id.mc_bg, R.drawable.mian_phb_item_bg4)
                holder.setBackgroundColor(R.id.mc_bg2, Color.parseColor("#384050"))
            }
        }
        // A missing title is shown as an empty string, so a recycled row does not keep the
        // previous title.
        holder.setText(R.id.name, item.title ?: "")
        val iv = holder.getView<ImageView>(R.id.iv)
        // The cover is looked up by the play's id and its original coverImage, and Glide shows the
        // placeholder until it loads.
        val cover = VideoDataUtils.getNewCover(item.id, item.coverImage)
        Glide.with(context)
            .load(cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.mipmap.img)
            .into(iv)
    }
}
