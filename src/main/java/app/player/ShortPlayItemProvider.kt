/*
 * Binds one ShortPlay into a list row: episode-count text, title, description, poster image and a
 * joined category line.
 */
package app.player

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.adapter.BaseItemAdapter
import app.home2.FeedManager
import com.shortbox.drama.R

class ShortPlayItemProvider(id: Int, layout: Int) : BaseItemAdapter(id, layout) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // A smart-cast that throws ClassCastException if the item is not a ShortPlay.
        item as ShortPlay
        // Every "%s" in the resource string is replaced with `total`, so a total of 12 puts "12"
        // in place of each "%s".
        val text = context.getString(R.string.ji).replace("%s", item.total.toString(), false)
        holder.setText(R.id.js, text)
        // A null title or description shows as empty text.
        holder.setText(R.id.name, item.title ?: "")
        holder.setText(R.id.msg, item.desc ?: "")
        val iv: ImageView = holder.getView(R.id.iv)
        val imageUrl =
            FeedManager.getPosterOrDefault(item.id, item.coverImage)
        Glide.with(context).load(imageUrl).placeholder(R.mipmap.img).into(iv)
        // Joins category names with "·", so names A, B and C give "A·B·C". No categories gives
        // empty text.
        val typeBody = StringBuilder()
        for (c in item.categories) {
            if (typeBody.isEmpty()) {
                typeBody.append(c.name)
            } else {
                typeBody.append("·")
                typeBody.append(c.name)
            }
        }
        holder.setText(R.id.type, typeBody.toString())
    }
}
