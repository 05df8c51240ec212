/*
 * Binds BookInfo pages for the home banner pager: Glide loads the cover with a placeholder, and
 * name, info and author text fall back to "-" when null.
 */
package com.example.syvanix.function.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.bean.novel.BookListRes

class VpAdapter(layoutResId: Int) :
    BaseQuickAdapter<BookListRes.BookInfo, BaseViewHolder>(layoutResId) {

    override fun convert(
        helper: BaseViewHolder,
        item: BookListRes.BookInfo
    ) {


        Glide
            .with(context)
            .load(item.cover)
            .placeholder(R.mipmap.novel_cover_nomr)
            .into(helper.getView<ImageView>(R.id.iv))


        helper.setText(R.id.name,item.name ?: "-")
        helper.setText(R.id.msg,item.info ?: "-")
        helper.setText(R.id.author,item.author ?: "-")
        // Bracket characters are stripped from the keyword's string form, so "[a, b]" shows as "a,
        // b" and null shows as "null".
        helper.setText(R.id.key,item.keyword.toString().replace("[","").replace("]",""))

    }

}
