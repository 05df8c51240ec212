/*
 * Binds each BookListRes.BookInfo to a book row: Glide loads the cover with a placeholder until
 * the image arrives, and the name and keyword views get text, with "-" shown for a null name.
 */
package com.example.syvanix.function.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.bean.novel.BookListRes

class BookItemAdapter(layoutResId: Int) :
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
        // All bracket characters are removed from the keyword's string form, so "[a, b]" shows as
        // "a, b"; a null keyword shows as "null".
        helper.setText(R.id.msg,item.keyword.toString().replace("[","").replace("]",""))

    }

}
