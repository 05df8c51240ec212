/*
 * Binds each item, which must be a String, as the text of the row's tv view.
 */
package app.player

import app.adapter.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shortbox.drama.R

class TitleAdapter(layoutId: Int, viewType: Int) : BaseItemAdapter(layoutId, viewType) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val title = item as String
        holder.setText(R.id.tv, title)
    }
}
