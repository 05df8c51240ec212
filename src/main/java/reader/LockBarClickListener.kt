package reader

import android.view.View
import com.example.syvanix.function.novel.NovelPlayActivity

/** The reader's lock bar: offers to unlock the chapter the pager stands on. */
class LockBarClickListener(private val activity: NovelPlayActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showJsDialog(false)
    }
}
