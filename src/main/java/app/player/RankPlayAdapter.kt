/*
 * Binds rows of a ranked list. viewType 0 shows each item as plain String text in tv. Any other
 * viewType treats items as ShortPlay and fills in the rank number, title, description, poster and
 * type label.
 */
package app.player

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.adapter.BaseItemAdapter
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils
import app.home2.FeedManager
import com.shortbox.drama.R

/**
 * viewType is fixed for the whole adapter, so every row is bound by the same branch; both layout
 * ids are passed on to BaseItemAdapter.
 */
class RankPlayAdapter(layoutResId: Int, layoutMultiResId: Int, @JvmField val viewType: Int) :
    BaseItemAdapter(layoutResId, layoutMultiResId) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            0 -> holder.setText(R.id.tv, item as String)
            else -> {
                val shortPlay = item as ShortPlay
                // The rank is the item's position in the adapter data, so position 0 shows 1. The
                // first three positions get their own colours, and position 3 shows 4 in the
                // translucent default.
                val rank = getItemPosition(shortPlay)
                holder.setText(R.id.log2, (rank + 1).toString())
                holder.setText(R.id.name, shortPlay.title ?: "")
                holder.setText(R.id.msg, shortPlay.desc ?: "")
                when (rank) {
                    0 -> holder.setTextColor(R.id.log2, Color.parseColor("#D7314F"))
                    1 -> holder.setTextColor(R.id.log2, Color.parseColor("#F88C32"))
                    2 -> holder.setTextColor(R.id.log2, Color.parseColor("#F4C042"))
                    else -> holder.setTextColor(R.id.log2, Color.parseColor("#80FFFFFF"))
                }
                val photoView: ImageView = holder.getView(R.id.iv)
                Glide.with(context)
                    .load(
                        FeedManager.getPosterOrDefault(
                            shortPlay.id,
                            shortPlay.coverImage
                        )
                    )
                    .placeholder(R.mipmap.img)
                    .into(photoView)
                // The type label is looked up from the play id.
                holder.setText(R.id.key, VideoNormTypeUtils.getTypeById(shortPlay.id))
            }
        }
    }
}
