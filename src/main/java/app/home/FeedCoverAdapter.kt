/*
 * Binds ShortPlay items into a card cell. An item with id 0 hides the card entirely. Any other
 * item shows the card and loads its poster with Glide into the iv ImageView.
 */
package app.home

import android.widget.ImageView
import app.home2.FeedManager
import app.common.util.ImageOptions
import app.syvanix.adapter.ItemProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shortbox.drama.R

class FeedCoverAdapter(layoutResId: Int, type: Int) :
    ItemProviders.BaseItemAdapter<ShortPlay>(layoutResId, type) {

    override fun convert(holder: BaseViewHolder, item: ShortPlay) {
        if (item.id == 0L) {
            holder.setGone(R.id.card, true)
        } else {
            holder.setGone(R.id.card, false)
            // FeedManager is asked for the poster by play id, and the item's own coverImage is
            // passed along as the default.
            val imageUrl = FeedManager.getPosterOrDefault(item.id, item.coverImage)
            // The placeholder image shows until loading finishes. Compression quality 70 applies
            // when Glide encodes bitmaps.
            Glide.with(context).load(imageUrl).apply(ImageOptions.defaultOptions())
                .set(BitmapEncoder.COMPRESSION_QUALITY, 70).placeholder(R.mipmap.img)
                .into(holder.getView<ImageView>(R.id.iv))
        }
    }
}
