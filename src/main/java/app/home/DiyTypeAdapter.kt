/*
 * Binds each DiyTypeBean to a type label and marks as selected only the row whose position equals
 * the owner fragment's selectedTypeIndex.
 */
package app.home

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.video.DiyTypeBean
import com.shortbox.drama.R
import app.adapter.BaseItemAdapter
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils

class DiyTypeAdapter(private val owner: HomeFragment) :
    BaseItemAdapter(R.layout.item_type_layout, 0) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as DiyTypeBean
        holder.setText(R.id.tv, VideoNormTypeUtils.getTypeName(data))
        // The selection lives in HomeFragment, not here, so rows restyle only when this adapter is
        // notified after that index changes.
        val currentTypeIndex = getItemPosition(data)
        holder.getView<TextView>(R.id.tv).isSelected = owner.selectedTypeIndex == currentTypeIndex

        if (owner.selectedTypeIndex == currentTypeIndex) {
            holder.setTextColor(R.id.tv, Color.parseColor("#0C1119"))
        } else {
            holder.setTextColor(R.id.tv, Color.parseColor("#ffffff"))
        }

    }
}
