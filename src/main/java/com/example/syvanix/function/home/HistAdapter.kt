/*
 * Binds saved SaveShortPlay history entries to rows: Glide loads coverImage with a placeholder,
 * and the title (or "-") and the category text fill the name and message views.
 */
package com.example.syvanix.function.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.bean.SaveShortPlay

class HistAdapter(layoutResId: Int) :
    BaseQuickAdapter<SaveShortPlay, BaseViewHolder>(layoutResId) {

    override fun convert(
        helper: BaseViewHolder,
        item: SaveShortPlay
    ) {


        Glide
            .with(context)
            .load(item.coverImage)
            .placeholder(R.mipmap.novel_cover_nomr)
            .into(helper.getView<ImageView>(R.id.iv))


        helper.setText(R.id.name,item.title ?: "-")
        // Every bracket character is removed from categoriesJson's string form, so "[a, b]" reads
        // "a, b"; null shows as "null".
        helper.setText(R.id.msg,item.categoriesJson.toString().replace("[","").replace("]",""))

    }

}
