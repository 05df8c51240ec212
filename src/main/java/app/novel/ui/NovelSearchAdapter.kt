/*
 * Binds search results from a book-list response and offers a simpler click interface over the
 * library's item-click listener. While activity.isLoading is true, every row uses the full layout
 * without a rank. Otherwise rows are ranked by their position in the data. The top three use the
 * full layout with a coloured numbered badge and a cover, and later rows use a compact layout with
 * a plain number.
 */
package app.novel.ui

import app.adapter.BaseItemAdapter
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.novel.BookListRes
import com.example.syvanix.function.novel.NovelSearchActivity
import com.shortbox.drama.R

class NovelSearchAdapter(private val activity: NovelSearchActivity): BaseItemAdapter(R.layout.item_novel_search_layout, 0)
{
    /** A click on a search row, with the row's item. */
    interface OnItemClicker {
        fun onItemClicker(view: View, entity: Any, position: Int)
    }

    /** Hands each row click on to [clicker] with the row's item. */
    fun setOnItemClickListener(clicker: OnItemClicker) = setOnItemClickListener(object : OnItemClickListener {
        // The item is looked up by position at click time, so it reflects the adapter's current
        // data.
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            clicker.onItemClicker(view, getItem(position), position)
    })

    override fun convert(holder: BaseViewHolder, item: Any) {
        val info = item as BookListRes.BookInfo
        // The flag is read at bind time; rows already bound keep their layout until they are
        // rebound.
        if (activity.isLoading){
            // Every branch sets the visibility of both layouts and the badge, because a recycled
            // holder may still show whichever layout its previous row used.
            holder.setGone(R.id.layout1, false)
            holder.setGone(R.id.layout2, true)
            holder.setGone(R.id.num1, true)
            holder.setText(R.id.title, info.name ?: "-")
            holder.setText(R.id.msg, info.info ?: "-")
            holder.setText(R.id.key, info.keyword.toString().replace("[", "", false).replace("]", "", false))
            Glide.with(activity).load(info.cover)
                .placeholder(R.mipmap.novel_cover_nomr)
                .into(holder.getView<ImageView>(R.id.iv))
            holder.setText(R.id.author, if (info.end == 0) activity.resources.getString(R.string.nov_serialize) else activity.resources.getString(R.string.nov_over))
        }else {
            // The rank comes from the item's index in the adapter data rather than from the
            // holder.
            val position = getItemPosition(info)
            // Entries after the top three use the compact layout without cover
            if (position > 2) {
                holder.setGone(R.id.layout1, true)
                holder.setGone(R.id.layout2, false)
                holder.setText(R.id.num, (position + 1).toString())
                holder.setText(R.id.title2, info.name ?: "-")
                holder.setText(
                    R.id.key2,
                    info.keyword.toString().replace("[", "", false).replace("]", "", false)
                )
                holder.setText(
                    R.id.author2,
                    if (info.end == 0) activity.resources.getString(R.string.nov_serialize) else activity.resources.getString(
                        R.string.nov_over
                    )
                )
            } else {
                holder.setGone(R.id.layout1, false)
                holder.setGone(R.id.layout2, true)
                holder.setGone(R.id.num1, false)
                // Position 0 gets the first badge background and position 1 the second. Position 2
                // takes the else branch and the third.
                when (position) {
                    0 -> holder.setBackgroundResource(R.id.num1, R.mipmap.ser_nv_num_bg_1)
                    1 -> holder.setBackgroundResource(R.id.num1, R.mipmap.ser_nv_num_bg_2)
                    else -> holder.setBackgroundResource(R.id.num1, R.mipmap.ser_nv_num_bg_3)
                }
                // Ranks are one-based, so position 0 shows 1.
                holder.setText(R.id.num1, (position + 1).toString())
                holder.setText(R.id.title, info.name ?: "-")
                holder.setText(R.id.msg, info.info ?: "-")
                holder.setText(
                    R.id.key,
                    info.keyword.toString().replace("[", "", false).replace("]", "", false)
                )
                Glide.with(activity).load(info.cover)
                    .placeholder(R.mipmap.novel_cover_nomr)
                    .into(holder.getView<ImageView>(R.id.iv))
                holder.setText(
                    R.id.author,
                    if (info.end == 0) activity.resources.getString(R.string.nov_serialize) else activity.resources.getString(
                        R.string.nov_over
                    )
                )
            }
        }
    }
}
