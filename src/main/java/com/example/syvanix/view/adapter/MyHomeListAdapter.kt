/*
 * Binds ShortPlay items in a horizontal home list. It shows the title and marks the first three
 * positions with a hot badge. If the item's id matches the drama_id of VideoDataUtils.showGifBean
 * and that bean has a non-empty gif_url, the animated GIF is loaded. Otherwise the cover from
 * getNewCover is loaded with a cross-fade.
 */
package com.example.syvanix.view.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.utils.videoPlay.VideoDataUtils

class MyHomeListAdapter : BaseQuickAdapter<ShortPlay, BaseViewHolder>(R.layout.item_home_h_layout) {
    override fun convert(holder: BaseViewHolder, item: ShortPlay) {
        val pos = getItemPosition(item)
        // The badge stays visible for positions 0, 1 and 2 and is hidden for 3 and above.
        holder.setGone(R.id.hot_log, pos > 2)
        // A null title is shown as an empty string.
        holder.setText(R.id.name, item.title ?: "")
        val iv = holder.getView<ImageView>(R.id.iv)
        val bean = VideoDataUtils.showGifBean
        if (bean != null) {
            val id = item.id
            val gifId = bean.drama_id
            if (id == gifId && !VideoDataUtils.showGifBean?.gif_url.isNullOrEmpty()) {
                Glide.with(context)
                    .asGif()
                    .load(VideoDataUtils.showGifBean?.gif_url)
                    .placeholder(R.mipmap.img)
                    .into(iv)
                // Returning here keeps the GIF request as the image's only load, so the cover
                // request below never replaces it.
                return
            }
        }
        val cover = VideoDataUtils.getNewCover(item.id, item.coverImage)
        Glide.with(context)
            .load(cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .placeholder(R.mipmap.img)
            .into(iv)
    }
}
