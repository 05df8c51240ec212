/*
 * Binds the horizontal category tabs, whose items are type values 1 to 5 rather than positions.
 * Each value picks its label string, and unknown values fall back to type1's label. The tab at the
 * fragment's checkTypeIndex is drawn white, bold and 18sp, and the others normal weight at 16sp,
 * so the fragment redraws all tabs after changing the selection.
 */
package com.example.syvanix.view

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.R

class TypeAdapter(
    fragment: MainVideoListFragment,
    layoutResId: Int,
) :
    BaseQuickAdapter<Int, BaseViewHolder>(layoutResId) {

    private val fragment: MainVideoListFragment

    init {
        this.fragment = fragment
    }
    override fun convert(viewHolder: BaseViewHolder, item: Int) {
        val tv = when (item) {
            1 -> fragment.resources.getString(R.string.type1)
            2 -> fragment.resources.getString(R.string.type2)
            3 -> fragment.resources.getString(R.string.type3)
            4 -> fragment.resources.getString(R.string.type4)
            5 -> fragment.resources.getString(R.string.type5)
            else -> fragment.resources.getString(R.string.type1)
        }
        viewHolder.setText(R.id.tv, tv)
        val textView = viewHolder.getView<TextView>(R.id.tv)
        // The position is found by looking the value up in the data; the tab list built in
        // setRcListData never repeats a value, so each tab maps to its own position.
        val index = getItemPosition(item)
        if (fragment.checkTypeIndex == index) {
            viewHolder.setTextColor(R.id.tv, Color.parseColor("#FFFFFF"))
            textView.textSize = 18F
            textView.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        } else {
            viewHolder.setTextColor(R.id.tv, Color.parseColor("#80FFFFFF"))
            textView.textSize = 16F
            textView.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        }
    }
}
