/*
 * Binds each ranking page of a pager, where the item is an Int key choosing the page. Every bind
 * builds a fresh RankPlayAdapter for the page's RecyclerView and wires clicks through a
 * CallbackDispatcher that carries the key and the host fragment. It then sets the page's
 * background, title and data from the host's view model.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.controller.CallbackDispatcher
import app.adapter.BaseItemAdapter
import app.player.RankPlayAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shortbox.drama.R

class RankingSection(val host: HomeFragment) : BaseItemAdapter(
    R.layout.item_vp_ranking_layout,
    0,
) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val sectionKey = item as Int
        // A new inner adapter per bind keeps each page's list and click handling separate.
        val adapter = RankPlayAdapter(
            R.layout.item_video_phb_layout,
            0,
            1,
        )
        val list = holder.getView<RecyclerView>(R.id.rc)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        val fragment = host
        adapter.itemClickListener = CallbackDispatcher(adapter, sectionKey, fragment, 3)
        // Key 0 shows the hot page with topPlays. Any other key shows the good page with
        // listHotPlays. Null entries are dropped in both cases.
        if (sectionKey == 0) {
            holder.setBackgroundResource(R.id.backView, R.mipmap.hot_vp_bg)
            holder.setText(R.id.name, fragment.resources.getString(R.string.hot_b))
            adapter.setList(fragment.viewModelValue.topPlays.filterNotNull())
        } else {
            holder.setBackgroundResource(R.id.backView, R.mipmap.good_vp_bg)
            holder.setText(R.id.name, fragment.resources.getString(R.string.good_b))
            adapter.setList(fragment.viewModelValue.listHotPlays.filterNotNull())
        }
    }
}
