/*
 * Highlights the row whose adapter position equals the fragment's selectedIndex by swapping the
 * background of its tv view.
 */
package app.home

import app.adapter.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shortbox.drama.R

class PlayItemProvider(
    private val fragment: HomeFragment
) : BaseItemAdapter(R.layout.item_vp_zsp_layout, 0) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val index = getItemPosition(item)
        // Rows restyle only when rebound, so a new selectedIndex shows only after the adapter
        // rebinds them.
        if (index == fragment.selectedIndex) {
            holder.setBackgroundResource(R.id.tv, R.drawable.zsq_xz)
        } else {
            holder.setBackgroundResource(R.id.tv, R.drawable.zsq_xz_np)
        }
    }
}
