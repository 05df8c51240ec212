/*
 * Shows each playback speed item as a row labelled like "1.5x" and gives the row equal to
 * AlonePlayActivity.playbackSpeed a distinct background. Tapping a row forwards its speed to
 * onSpeedClick.
 */
package app.player

import app.adapter.BaseItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.function.video.AlonePlayActivity
import com.shortbox.drama.R

class PlaySpeedAdapter(layoutId: Int, viewType: Int) : BaseItemAdapter(layoutId, viewType) {
    /** Called with the tapped row's speed. */
    var onSpeedClick: ((Float) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position -> onSpeedClick?.invoke((getItem(position) as Number).toFloat()) }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val speed = (item as Number).toFloat()
        holder.setText(R.id.tv1, "${speed}x")
        // This is exact Float equality, so the stored speed must equal the item value exactly for
        // the row to show as selected.
        val selected = AlonePlayActivity.playbackSpeed == speed
        if (selected) {
            holder.setBackgroundResource(R.id.tv1, R.drawable.bg_qxd_k)
        } else {
            holder.setBackgroundResource(R.id.tv1, R.drawable.bg_d9d9d9_8dp)
        }
    }
}
