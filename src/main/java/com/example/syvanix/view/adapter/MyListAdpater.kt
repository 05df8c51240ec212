/*
 * Binds LocalVideoBean rows. The row shows a type label looked up by drama_id, the title from the
 * attached playBean, and a cover image. Glide decodes the cover at 300 by 400 with a cross-fade.
 */
package com.example.syvanix.view.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.bean.video.LocalVideoBean
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils

class MyListAdpater : BaseQuickAdapter<LocalVideoBean, BaseViewHolder>(R.layout.item_main_rc_new_layout) {
    override fun convert(holder: BaseViewHolder, item: LocalVideoBean) {
        // A null drama_id, or a null result from getTypeById, becomes an empty string, which hides
        // the label.
        val typeShow: CharSequence = item.drama_id?.let { VideoNormTypeUtils.getTypeById(it) } ?: ""
        if (typeShow.isNotEmpty()) {
            holder.setText(R.id.type, typeShow)
            // The label is made visible explicitly, because a recycled row may have hidden it for
            // an earlier item.
            holder.setGone(R.id.type, false)
        } else {
            holder.setGone(R.id.type, true)
        }
        // A missing playBean or title shows an empty name.
        holder.setText(R.id.name, item.playBean?.title ?: "")
        val iv = holder.getView<ImageView>(R.id.iv)
        // drama_id is passed even when null, alongside the playBean's cover.
        val pic = VideoDataUtils.getNewCover(item.drama_id, item.playBean?.coverImage)
        Glide.with(context)
            .load(pic)
            .placeholder(R.mipmap.img)
            .transition(DrawableTransitionOptions.withCrossFade())
            .override(300, 400)
            .encodeQuality(70) // 适当的压缩质量
            .into(iv)
    }
}
