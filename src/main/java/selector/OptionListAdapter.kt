package selector

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Lists the choices of [fragment], each checked when it is the chosen one. */
class OptionListAdapter(@JvmField val fragment: OptionSheetFragment) :
    BaseQuickAdapter<OptionItem, BaseViewHolder>(android.R.layout.simple_list_item_single_choice, fragment.options) {
    override fun convert(holder: BaseViewHolder, item: OptionItem) {
        val view = holder.itemView as CheckedTextView
        view.text = item.label
        view.isChecked = item.selected
    }
}
