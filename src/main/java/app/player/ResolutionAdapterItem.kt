/*
 * Lists Resolution values as rows in item_qxd_layout. The tapped row's item goes to
 * onEpisodeClick, and the row whose position equals the fragment's seeMax is marked.
 */
package app.player

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shortbox.drama.R
import com.ss.ttvideoengine.Resolution
import app.adapter.BaseItemAdapter

class ResolutionAdapterItem(val fragment: ShortPlayDetailFragment2) : BaseItemAdapter(
    R.layout.item_qxd_layout, 0
) {
    /** Called with the tapped row's resolution. */
    var onEpisodeClick: ((Any) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position -> onEpisodeClick?.invoke(getItem(position)) }
    }

    override fun convert(
        holder: BaseViewHolder, item: Any
    ) {
        val resolution = item as Resolution
        val indexOf = getItemPosition(resolution)
        // A resolution not found in the data gets no text or background; the chosen row uses
        // bg_qxd_k and the rest use bg_d9d9d9_8dp.
        if (indexOf >= 0) {
            holder.setText(R.id.tv1, resolution.toString())
            if (fragment.seeMax == indexOf) {
                holder.setBackgroundResource(R.id.tv1, R.drawable.bg_qxd_k)
            } else {
                holder.setBackgroundResource(R.id.tv1, R.drawable.bg_d9d9d9_8dp)
            }
        }
    }


}
