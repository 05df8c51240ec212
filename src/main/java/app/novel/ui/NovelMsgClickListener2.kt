package app.novel.ui

import android.view.View
import app.syvanix.adapter.NovelChapterProvider
import com.example.syvanix.bean.novel.NovelZjBean
import com.example.syvanix.function.novel.NovelMsgActivity
import app.adapter.BaseItemAdapter
import app.listener.ItemClickListener

/**
 * Item click handler for [NovelMsgActivity]'s chapter lists.
 *
 * [kind] 0 reads the clicked chapter from zjAdapter, any other value from chapterAdapter.
 */
class NovelMsgClickListener2(
    private val activity: NovelMsgActivity,
    private val kind: Int,
) : ItemClickListener {

    override fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int) {
        when (kind) {
            // kind must match the adapter this listener is attached to, since position indexes
            // zjAdapter or chapterAdapter by kind alone.
            0 -> activity.onChapterClick(activity.zjAdapter.items[position] as NovelZjBean)
            else -> {
                // Both branches end in onChapterClick; only the list the chapter comes from
                // differs.
                val selected =
                    (activity.chapterAdapter as NovelChapterProvider).items[position] as NovelZjBean
                activity.onChapterClick(selected)
            }
        }
    }
}
