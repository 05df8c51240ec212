/*
 * Binds short-play items to poster cards. An entry whose id is 0 has its card hidden, and every
 * other entry loads a poster image into the card.
 */
package com.example.syvanix.function.home

import android.widget.ImageView
import app.home2.FeedManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R

class NewAdapter(list: Int) : BaseQuickAdapter<ShortPlay, BaseViewHolder>(list) {

    /** The form the Java factories call; the second value is always 0 there. */
    constructor(list: Int, @Suppress("UNUSED_PARAMETER") flags: Int) : this(list)

    override fun convert(holder: BaseViewHolder, item: ShortPlay) {
        if (item.id == 0L) {
            holder.setGone(R.id.card, true)
        } else {
            // A recycled holder may have been hidden by an id-0 item, so visibility is set back
            // explicitly here.
            holder.setGone(R.id.card, false)
            // FeedManager builds the URL from both the id and the item's own cover image.
            val url = FeedManager.getPosterOrDefault(item.id, item.coverImage)

            Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .encodeQuality(70)
                .placeholder(R.mipmap.img)
                .into(holder.getView<ImageView>(R.id.iv))
        }
    }

}
