/*
 * Binds saved records into the three-column recent grid of MySetFragment, showing a title,
 * progress text and cover for each record. Progress text depends on dataCode: novels show a
 * one-based chapter number, other records show seeIndex as stored. Covers load through Glide using
 * the fragment's context, and the grid shows no more than three entries.
 */
package com.example.syvanix.function.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.utils.videoPlay.VideoDataUtils

class SetRcAdapter(private val fragment: MySetFragment, layoutResId: Int) :
    BaseQuickAdapter<SaveShortPlay, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: SaveShortPlay) {
        item.let {
            holder.setText(R.id.name, it.title ?: "-")
            // For seeIndex 4 a novel shows 5 because its index is zero-based, while a video shows
            // 4.
            if (item.dataCode == 1) {
                holder.setText(
                    R.id.msg1,
                    fragment.resources.getString(R.string.di_zj).replace("%s", "${item.seeIndex + 1}")
                )
                holder.setText(
                    R.id.msg2,
                    "/" + fragment.resources.getString(R.string.novel_zj).replace("%s", "${item.total}")
                )
            } else {

                holder.setText(
                    R.id.msg1,
                    fragment.resources.getString(R.string.di).replace("%s", "${item.seeIndex}")
                )
                holder.setText(
                    R.id.msg2,
                    "/" + fragment.resources.getString(R.string.ji).replace("%s", "${item.total}")
                )

            }

            // The cover URL is resolved from the record id and its stored coverImage before
            // loading.
            val newCover = VideoDataUtils.getNewCover(it.id, it.coverImage)
            Glide.with(fragment.requireContext())
                .load(newCover)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.mipmap.img)
                .into(holder.getView<ImageView>(R.id.iv))

        }
    }

    // Show at most three entries
    override fun getItemCount(): Int {
        // With five saved records this returns 3; with three or fewer, the count comes from the
        // base adapter.
        data.let {
            if (it.size > 3) {
                return 3
            }
        }

        return super.getItemCount()
    }
}
