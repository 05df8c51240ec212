/*
 * Binds each book row: it shows the book's name, or an empty string when null, and loads its cover
 * with Glide behind the img placeholder.
 */
package app.novel.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.novel.BookListRes
import com.shortbox.drama.R
import app.adapter.BaseItemAdapter

class BookInfoProvider(layoutResId: Int, headerLayoutCount: Int) : BaseItemAdapter(layoutResId, headerLayoutCount) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items of any other type throw here.
        var bean = item as BookListRes.BookInfo
        holder.setText(R.id.name,bean.name?:"")
        var iv = holder.getView<ImageView>(R.id.iv)
        Glide.with(context).load(bean.cover).placeholder(R.mipmap.img).into(iv)

    }


}
