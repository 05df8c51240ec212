/*
 * Binds short plays into a ranked list in which each row shows its 1-based rank, title,
 * description, a cover loaded with Glide and a type label from VideoNormTypeUtils. Both the rank
 * and its color come from the item's position in the adapter data.
 */
package com.example.syvanix.view.adapter

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.utils.videoPlay.VideoDataUtils
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils

class RankingAdapter(type: Int): BaseQuickAdapter<ShortPlay, BaseViewHolder>(R.layout.item_video_phb_layout, null){
    var type=0
    init {
        this.type=type
    }
    override fun convert(
        holder: BaseViewHolder,
        item: ShortPlay
    ) {
        val index=getItemPosition(item)
        // Position 0 shows "1" and position 9 shows "10"; a null title or desc shows as empty
        // text.
        holder.setText(R.id.log2,(index+1).toString())
        holder.setText(R.id.name,item.title?:"")
        holder.setText(R.id.msg,item.desc?:"")
        // The first three positions each get their own rank color, and every later position shares
        // one color.
        if(index==0){
            holder.setTextColor(R.id.log2, Color.parseColor("#D7314F"))
        }else if(index==1){
            holder.setTextColor(R.id.log2, Color.parseColor("#F88C32"))
        }else if(index==2){
            holder.setTextColor(R.id.log2, Color.parseColor("#F4C042"))
        }else{
            holder.setTextColor(R.id.log2, Color.parseColor("#80FFFFFF"))
        }

        val iv=holder.getView<ImageView>(R.id.iv)
        var cover = VideoDataUtils.getNewCover(
            item.id,item.coverImage
        )

        // The placeholder stays until the cover from VideoDataUtils.getNewCover loads.
        Glide.with(context)
            .load(cover)
            .placeholder(R.mipmap.img)
            .into(iv)


        holder.setText(R.id.key,
            VideoNormTypeUtils.getTypeById(
                item.id
            )
        )

    }
}
