/*
 * Binds book entries from a book-list response into rows of the shared more-list layout. Each row
 * shows the name, the short info, the keyword text without brackets, the cover loaded through
 * Glide with a placeholder, and a status label picked from the end flag.
 */
package app.novel.ui

import app.adapter.BaseItemAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.function.novel.NovelMoreListActivity
import com.shortbox.drama.R

class NovelBookAdapter(private val activity: NovelMoreListActivity): BaseItemAdapter(R.layout.item_more_layout, 0)
{
    override fun convert(holder: BaseViewHolder, item: Any) {
        // The cast throws ClassCastException if the adapter is handed any item that is not a
        // BookInfo.
        val info = item as BookListRes.BookInfo
        holder.setText(R.id.title, info.name ?: "-")
        holder.setText(R.id.msg, info.info ?: "-")
        // Show the keyword list without its brackets
        holder.setText(R.id.key, info.keyword.toString().replace("[", "", false).replace("]", "", false))
        Glide.with(activity).load(info.cover)
            .placeholder(R.mipmap.novel_cover_nomr)
            .into(holder.getView<ImageView>(R.id.iv))
        // An end value of 0 selects the nov_serialize string, and every other value selects
        // nov_over.
        holder.setText(R.id.author, if (info.end == 0) activity.resources.getString(R.string.nov_serialize) else activity.resources.getString(R.string.nov_over))
    }
}
