/*
 * Binds each DiyTypeBean to a type label and highlights the entry whose adapter position equals
 * HomeFragment's selectedTypeIndex. That entry's view is marked selected and given dark text,
 * while every other entry gets white text.
 */
package app.home

import android.graphics.Color
import android.widget.TextView
import app.adapter.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.video.DiyTypeBean
import com.shortbox.drama.R
import com.example.syvanix.utils.videoPlay.VideoNormTypeUtils

class DiyTypeAdapter2(
    private val owner: HomeFragment,
) : BaseItemAdapter(R.layout.item_type_layout, 0) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val bean = item as DiyTypeBean
        holder.setText(R.id.tv, VideoNormTypeUtils.getTypeName(bean))

        val view = holder.getView<TextView>(R.id.tv)
        val position = getItemPosition(bean)
        view.setSelected(owner.selectedTypeIndex == position)

        if (owner.selectedTypeIndex == position) {
            holder.setTextColor(R.id.tv, Color.parseColor("#0C1119"))
        } else {
            holder.setTextColor(R.id.tv, Color.parseColor("#ffffff"))
        }
    }
}
