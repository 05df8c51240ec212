/*
 * Binds each saved history entry (SaveShortPlay) into one row of the list layout that
 * NovelMoreListActivity shows when its type is 0. It fills title, description, categories, cover
 * image and a language-plus-status line.
 */
package com.example.syvanix

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.SaveShortPlay

class HistAdapter(private val activity: NovelMoreListActivity, layoutResId: Int) :
    BaseQuickAdapter<SaveShortPlay, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: SaveShortPlay) {

        holder.setText(R.id.title, item.title?:"-")
        holder.setText(R.id.msg, item.desc?:"-")
        // The categories' string form loses its square brackets, so a list printed as [a, b] shows
        // as a, b.
        holder.setText(R.id.key, "${item.categoriesJson.toString()}".replace("[","").replace("]",""))
        Glide.with(activity).load(item.coverImage).placeholder(R.mipmap.img).into(holder.getView<ImageView>(R.id.iv))
        // Only a progressState of exactly 0 gets the first label; any other value, including
        // unknown ones, gets the second.
        val status = if (item.progressState == 0) "连载" else "已完结"
        holder.setText(R.id.author, "${item.language} | ${status}")

    }

}
