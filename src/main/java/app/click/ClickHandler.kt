package app.click

import android.view.View
import app.adapter.BaseItemAdapter
import app.player.NestedPageAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Item clicks of an episode grid in the episode dialog ([kind] 16): the grid's items are episode
 * numbers; the clicked one closes the dialog and is played.
 */
class ClickHandler(val kind: Int, val target: Any, val grid: BaseItemAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = (target as NestedPageAdapter).fragment
        val episode = grid.items[position] as Int
        fragment.dr?.dismiss()
        fragment.moveToEpisode(episode)
    }
}
