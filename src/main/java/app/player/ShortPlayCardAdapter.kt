/*
 * Binds each ShortPlay item to a ranked card showing its description, title, cover image, a joined
 * category line and a rank number. FeedManager picks the cover URL from the item's id and its own
 * cover image, and Glide loads it with a placeholder. The rank number is colored by position, with
 * distinct colors for the first three.
 */
package app.player

import android.graphics.Color
import android.widget.ImageView
import app.adapter.BaseItemAdapter
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shortbox.drama.R
import app.home2.FeedManager

/**
 * 短剧视频Adapter
 */
class ShortPlayCardAdapter(
    layoutResId: Int,
    viewType: Int
) : BaseItemAdapter(layoutResId, viewType) {

    /**
     * item must be a ShortPlay; any other type throws ClassCastException at the cast.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        val video = item as ShortPlay
        helper.setText(R.id.js, video.desc ?: "")
        helper.setText(R.id.name, video.title ?: "")

        val picUrl = FeedManager.getPosterOrDefault(video.id, video.coverImage)
        val coverView = helper.getView<ImageView>(R.id.iv)
        Glide.with(context)
            .load(picUrl)
            .placeholder(R.mipmap.img)
            .into(coverView)

        val categoryBuilder = StringBuilder()
        // Category names are joined with a middle dot, so Romance and Revenge give
        // Romance·Revenge; no categories leave the text empty.
        for (category in video.categories) {
            if (categoryBuilder.isEmpty()) {
                categoryBuilder.append(category.name)
            } else {
                categoryBuilder.append("·").append(category.name)
            }
        }
        helper.setText(R.id.type, categoryBuilder.toString())

        val position = getItemPosition(item)
        when (position) {
            // Positions 0, 1 and 2 each get their own color, and every later position gets a
            // translucent white.
            0 -> helper.setTextColor(R.id.xh, Color.parseColor("#D7314F"))
            1 -> helper.setTextColor(R.id.xh, Color.parseColor("#F88C32"))
            2 -> helper.setTextColor(R.id.xh, Color.parseColor("#F4C042"))
            else -> helper.setTextColor(R.id.xh, Color.parseColor("#80FFFFFF"))
        }
        // The rank is shown one-based, so position 0 displays as 1.
        helper.setText(R.id.xh, "${position + 1}")
    }
}
