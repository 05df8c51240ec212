package app.listener

import android.view.View
import androidx.core.view.isVisible
import app.novel.ui.NovelAdFragment
import app.player.AlonePlayListFragment
import com.example.syvanix.bean.SaveShortPlay
import com.example.syvanix.function.novel.NovelPlayActivity
import com.shortbox.drama.R

/**
 * Clicks in the drama player's episode dialog. [kind] 2, the save button: the drama goes into the
 * saved list (a type "2" record at the episode being watched) or comes out of it, and the button's
 * icon follows. [kind] 12, the middle of a novel reader page: the reader's settings bar.
 */
class ClickListenerAdapter(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                val fragment = target as AlonePlayListFragment
                val play = fragment.shortPlay ?: return
                val dao = fragment.saveViewModel?.recordDao ?: return
                val saved = dao.getDataByIdAndType("2", play.id)
                if (saved == null) {
                    dao.addData(SaveShortPlay(play, "2", fragment.index + 1))
                    fragment.saveLog.setBackgroundResource(R.mipmap.log_save)
                } else {
                    dao.deleteData(saved)
                    fragment.saveLog.setBackgroundResource(R.mipmap.log_save_no)
                }
            }
            12 -> {
                // The middle of a reader page opens the reader's settings bar, told whether the
                // page shows an ad.
                val fragment = target as NovelAdFragment
                (fragment.activity as NovelPlayActivity?)?.toSet(fragment.binding.frameLayout.isVisible)
            }
        }
    }
}
