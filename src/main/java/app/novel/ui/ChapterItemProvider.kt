/*
 * Binds one chapter row of the reading catalog. The row whose id equals
 * NovelPager.currentChapterId gets orange text on a highlight drawable, and other rows get a clear
 * background with muted text; both styles pick their colours by the white-theme setting. The
 * unlock marker shows only while MainActivity.adIsOpen is set.
 */
package app.novel.ui

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.syvanix.bean.novel.NovelZjBean
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.novel.NovelPlayActivity
import app.novel.NovelPager
import com.shortbox.drama.R
import app.adapter.BaseItemAdapter

/**
 * 章节列表adapter
 */
class ChapterItemProvider (val activity: NovelPlayActivity) : BaseItemAdapter(R.layout.item_novel_zj_item, 0) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        var bean = item as NovelZjBean
        var chapterId = bean.chapterid
        var position = getItemPosition(bean)
        val currentChapterId = NovelPager.currentChapterId
        // A null chapterid is never highlighted, even when the current id is also null.
        if (chapterId == null || currentChapterId != chapterId) {
            holder.setBackgroundColor(R.id.tv, Color.parseColor("#00000000"))
            if (activity.settings?.isWhite == true) {
                holder.setTextColor(R.id.tv, Color.parseColor("#80333333"));
            } else {
                holder.setTextColor(R.id.tv, Color.parseColor("#ccffffff"));
            }
        } else {
            holder.setTextColor(R.id.tv, Color.parseColor("#FF7335"))
            if (activity.settings?.isWhite == true) {
                holder.setBackgroundResource(R.id.tv, R.drawable.nv_zj_item_bg)
            } else {
                holder.setBackgroundResource(R.id.tv, R.drawable.nv_zj_item_bg_black)
            }
        }
        holder.setText(R.id.tv, bean.chaptername?:"")
        if (MainActivity.adIsOpen) {
            // locckIndexList holds positions as strings, so the index is converted before the
            // lookup; position 0 never shows the marker.
            if (activity.locckIndexList.contains(position.toString()) || position == 0) {
                holder.setGone(R.id.unlock, true);
            } else {
                holder.setGone(R.id.unlock, false);
            }
        } else {
            holder.setGone(R.id.unlock, true);
        }

    }


}
