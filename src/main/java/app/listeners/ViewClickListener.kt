package app.listeners

import android.view.View
import app.player.ShortPlayDetailFragment
import com.example.syvanix.function.video.BackVideoShowActivity

/**
 * Clicks on a drama page of the "back" recommendations ([kind] 3): the page's players pause and,
 * when the page is hosted by BackVideoShowActivity, the drama opens in the player.
 */
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = target as ShortPlayDetailFragment
        fragment.detailFragment?.pausePlay()
        fragment.detailFragment?.onPause()
        fragment.localPlayer?.pausePlayer()
        (fragment.activity as? BackVideoShowActivity)?.toPlayVideo()
    }
}
