/*
 * Binds ranked ShortPlay rows: a "TOP n" label built from the one-based position, a tiered
 * background chosen by position, the title, and a cover loaded through Glide. Ranks one to three
 * each get their own drawable and color, and all later ranks share a fourth style.
 */
package app.syvanix.adapter

import app.adapter.BaseItemAdapter
import android.graphics.Color
import android.widget.ImageView
import app.home2.FeedManager
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shortbox.drama.R

class RankShortPlayProvider(layoutId: Int, itemType: Int) : BaseItemAdapter(layoutId, itemType) {
    override fun convert(helper:BaseViewHolder,item:Any){
        val bean = item as ShortPlay
        val pos = getItemPosition(bean)
        // Position is zero-based, so row 0 reads "TOP 1".
        helper.setText(R.id.sz, "TOP " + (pos + 1))
        // Position 5, for example, falls to else and gets mian_phb_item_bg4 with #384050.
        when (pos) {
            0 -> {
                helper.setBackgroundResource(R.id.mc_bg, R.drawable.mian_phb_item_bg1)
                helper.setBackgroundColor(R.id.mc_bg2, Color.parseColor("#D66734"))
            }

            1 -> {
                helper.setBackgroundResource(R.id.mc_bg, R.drawable.mian_phb_item_bg2)
                helper.setBackgroundColor(R.id.mc_bg2, Color.parseColor("#8C9FAE"))
            }

            2 -> {
                helper.setBackgroundResource(R.id.mc_bg, R.drawable.mian_phb_item_bg3)
                helper.setBackgroundColor(R.id.mc_bg2, Color.parseColor("#BB976E"))
            }

            else -> {
                helper.setBackgroundResource(R.id.mc_bg, R.drawable.mian_phb_item_bg4)
                helper.setBackgroundColor(R.id.mc_bg2, Color.parseColor("#384050"))
            }
        }
        helper.setText(R.id.name, bean.title ?: "")

        val iv = helper.getView<ImageView>(R.id.iv)
        // The cover URL comes from getPosterOrDefault, with the item's coverImage passed in.
        com.bumptech.glide.Glide.with(context)
            .load(FeedManager.getPosterOrDefault(bean.id, bean.coverImage))
            .apply(app.common.util.ImageOptions.option())
            .placeholder(R.mipmap.img)
            .into(iv)
    }
}
