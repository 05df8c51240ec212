/*
 * Binds saved short-play entries into rows of the shared more-list layout. Each row shows the
 * title, the description, the category text with its brackets removed, and the cover image through
 * Glide with a placeholder. It also shows a status label chosen from progressState.
 */
package app.novel.ui

import app.adapter.BaseItemAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.function.novel.NovelMoreListActivity
import com.shortbox.drama.R

class NovelMoreAdapter(private val activity: NovelMoreListActivity): BaseItemAdapter(R.layout.item_more_layout, 0)
{
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a SaveShortPlay makes this cast throw ClassCastException.
        val info = item as SaveShortPlay
        holder.setText(R.id.title, info.title ?: "-")
        holder.setText(R.id.msg, info.desc ?: "-")
        // Show the category list without its brackets
        holder.setText(R.id.key, info.categoriesJson.toString().replace("[", "", false).replace("]", "", false))
        Glide.with(activity).load(info.coverImage)
            .placeholder(R.mipmap.novel_cover_nomr)
            .into(holder.getView<ImageView>(R.id.iv))
        // A progressState of 0 shows nov_serialize, and any other value shows nov_over.
        holder.setText(R.id.author, if (info.progressState == 0) activity.resources.getString(R.string.nov_serialize) else activity.resources.getString(R.string.nov_over))
    }
}
