package app.home

import android.view.View
import com.example.syvanix.view.MyOneClickLis

/**
 * Taps on a feed page's episode buttons: the drama opens in the player at the page's episode with
 * its episode list; repeated fast taps count once.
 */
class PlayerCallback(val fragment: DramaFeedFragment) : MyOneClickLis() {
    override fun onSingleClick(v: View?) {
        if (fragment.shortPlay != null) {
            fragment.trackShowEvent("click_ep")
            fragment.openAlonePlay(fragment.startEpisode, true)
        }
    }
}
