/*
 * Binds a LocalVideoBean row: a type label looked up from drama_id, the title from the nested
 * playBean, and a cover image loaded at a fixed target size. The label is hidden whenever there is
 * no drama_id or the lookup returns an empty string.
 */
package app.syvanix.adapter

import app.adapter.BaseItemAdapter
import android.widget.ImageView
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils
import app.home2.FeedManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.video.LocalVideoBean
import com.shortbox.drama.R

class LocalVideoProvider(layoutId: Int, itemType: Int) : BaseItemAdapter(layoutId, itemType) {
    override fun convert(helper:BaseViewHolder,item:Any){
        val bean = item as LocalVideoBean
        val did = bean.drama_id
        // A null drama_id gives an empty string, which falls into the hidden branch below.
        val typeStr = if (did != null) VideoNormTypeUtils.getTypeById(did) else ""
        if (typeStr.isNotEmpty()) {
            helper.setText(R.id.type, typeStr)
            helper.setGone(R.id.type, false)
        } else {
            helper.setGone(R.id.type, true)
        }
        // A missing playBean or title sets an empty name, so a recycled holder never keeps the old
        // text.
        val playBeanTitle = bean.playBean?.title ?: ""
        helper.setText(R.id.name, playBeanTitle)

        val iv = helper.getView<ImageView>(R.id.iv)
        // Loaded at a 300x400 target size with encode quality 70.
        com.bumptech.glide.Glide.with(context)
            .load(FeedManager.getPosterOrDefault(bean.drama_id, bean.playBean?.coverImage))
            .placeholder(R.mipmap.img)
            .apply(app.common.util.ImageOptions.option())
            .override(300, 400)
            .encodeQuality(70).into(iv)
    }
}
