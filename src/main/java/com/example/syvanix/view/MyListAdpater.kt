/*
 * Binds each short play to a list row, showing its title, its cover image and a line that combines
 * its finished state with its episode count.
 */
package com.example.syvanix.view

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R

class MyListAdpater : BaseQuickAdapter<ShortPlay, BaseViewHolder>(R.layout.item_main_rc_layout) {
    override fun convert(holder: BaseViewHolder, item: ShortPlay) {
        //0 未完结 1 已完结
        val zt = if (item.progressState == 1)
            context.getString(R.string.over)
        else
            context.getString(R.string.over_no)
        // The %s in the episode string is replaced with the total; for a total of 40, the line is
        // the state text, then " | ", then that string with 40 in place of %s.
        holder.setText(
            R.id.msg,
            zt + " | " + (context.getString(R.string.ji)).replace("%s", item.total.toString())
        )
        holder.setText(R.id.name, item.title ?: "")
        val iv = holder.getView<ImageView>(R.id.iv)
        Glide.with(context)
            .load(item.coverImage)
            .placeholder(R.mipmap.img)
            .into(iv)

    }
}
