package com.example.syvanix

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.BookListRes

/**
 * Binds each BookListRes.BookInfo into the same row layout that HistAdapter uses, for the
 * non-history mode of NovelMoreListActivity. Name, info, keywords, cover and an author-plus-status
 * line fill the row.
 */
class OtherAdapter(private val activity: NovelMoreListActivity, layoutResId: Int) :
    BaseQuickAdapter<BookListRes.BookInfo, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: BookListRes.BookInfo) {

        holder.setText(R.id.title, item.name?:"-")
        holder.setText(R.id.msg, item.info?:"-")
        // The keyword value's string form loses its square brackets, so [x, y] shows as x, y.
        holder.setText(R.id.key, "${item.keyword}".replace("[","").replace("]",""))
        Glide.with(activity).load(item.cover).placeholder(R.mipmap.img).into(holder.getView<ImageView>(R.id.iv))
        // Only an end value of exactly 0 gets the first label; any other value gets the second.
        val status = if (item.end == 0) "连载" else "已完结"
        holder.setText(R.id.author, "${item.author} | ${status}")

    }

}
