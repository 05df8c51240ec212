/*
 * Binds one ShortPlay row in the hot list: its title, a badge for the top three positions, and a
 * cover loaded through Glide. When FeedManager's GIF config names this drama's id and carries a
 * URL, the cover plays as an animated GIF instead of the static poster.
 */
package app.syvanix.adapter

import app.adapter.BaseItemAdapter
import android.widget.ImageView
import app.home2.FeedManager
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shortbox.drama.R

class HotShortPlayProvider(layoutId: Int, itemType: Int) : BaseItemAdapter(layoutId, itemType) {
    override fun convert(helper:BaseViewHolder, item:Any){
        val bean = item as ShortPlay
        // hot_log shows only for positions 0 to 2; position 3 gives 3 > 2, so the badge is hidden.
        helper.setGone(R.id.hot_log,getItemPosition(bean) > 2)
        helper.setText(R.id.name, bean.title ?: "")

        val iv = helper.getView<ImageView>(R.id.iv)
        // GIF支持：配置了 GIF 且剧 ID 匹配时显示 GIF
        val gifConfig = FeedManager.gifConfig
        if (gifConfig != null && bean.id == gifConfig.drama_id && !gifConfig.gif_url.isNullOrEmpty()) {
            com.bumptech.glide.Glide.with(context)
                .asGif()
                .load(gifConfig.gif_url)
                .placeholder(R.mipmap.img)
                .into(iv)
        } else {
            // Poster URL comes from FeedManager.getPosterOrDefault, with the item's own coverImage
            // passed in as input.
            com.bumptech.glide.Glide.with(context)
                .load(FeedManager.getPosterOrDefault(bean.id, bean.coverImage))
                .apply(app.common.util.ImageOptions.option())
                .placeholder(R.mipmap.img)
                .into(iv)
        }
    }
}
