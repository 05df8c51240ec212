/*
 * Binds category tabs that each show their type name. The tab whose position matches
 * fragment.checkTypeIndex is marked selected and gets dark text, and the rest get white text.
 */
package com.example.syvanix.function.home

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R
import com.example.syvanix.bean.video.DiyTypeBean
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils

class TypeAdapter(
    private val fragment: MainVideoListFragment,
    list: Int,
) : BaseQuickAdapter<DiyTypeBean, BaseViewHolder>(list) {

    override fun convert(holder: BaseViewHolder, item: DiyTypeBean) {
        holder.setText(R.id.tv, VideoNormTypeUtils.getTypeName(item))
        val textView = holder.getView<TextView>(R.id.tv)
        val cindex = getItemPosition(item)
        // Both the selected state and the text color are set on every bind, so a recycled tab
        // never keeps a stale highlight.
        textView.isSelected = fragment.checkTypeIndex == cindex

        if (fragment.checkTypeIndex == cindex) {
            holder.setTextColor(R.id.tv, Color.parseColor("#0C1119"))
        } else {
            holder.setTextColor(R.id.tv, Color.parseColor("#ffffff"))
        }
    }

}
