package app.ads.dispatch

import app.ads.gam.AdLayoutHolder
import app.home.DramaFeedFragment
import app.home.ShortPlayFeedFragment
import app.player.AlonePlayListFragment
import io.bidmachine.ads.networks.gam_dynamic.InternalAd
import io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener

/**
 * Work posted to run after a layout pass. [kind] 11: once the episode pages are in the drama
 * player's pager, the pager moves to the episode the player starts on. [kind] 13: a feed page
 * watched long enough shows the feed's swipe guide. [kind] 9 and 24: a GAM banner (of the GAM or
 * the dynamic network) has loaded, and BidMachine's load listener is told.
 */
class DelayedScrollTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                val fragment = target as AlonePlayListFragment
                if (fragment.isAdded && fragment.startIndex >= 1) {
                    fragment.feedViewPager.setCurrentItem(fragment.startIndex - 1, false)
                }
            }

            13 -> ((target as DramaFeedFragment).parentFragment as? ShortPlayFeedFragment)?.showYdLayout()

            9, 24 -> {
                val callback = target as AdLayoutHolder
                val ad = callback.holder as InternalAd
                ad.onAdLoaded(null)
                (callback.listener as InternalLoadListener).onAdLoaded(ad, null)
            }
        }
    }
}
