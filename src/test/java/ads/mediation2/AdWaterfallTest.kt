package ads.mediation2

import ads2.AdCache
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import app.ads.reward.AdNetwork2
import app.ads.reward.AdShowState
import app.ads.reward.RewardAdListener
import app.bid.model.AdRequest2
import app.bid.model.BidBatch
import app.quill.config.AdType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdWaterfallTest {

    private fun waterfall(id: String) = AdWaterfall(id, BidBatch(0L, "home", emptyList())).also { AdCache.instances[id] = it }

    /** A shown waterfall with a loaded ad is marked shown and evicted; one with nothing loaded stays for a later show. */
    @Test
    fun onlyAWaterfallWithALoadedAdIsMarkedShown() {
        val loaded = waterfall("loaded")
        loaded.entries += object : BaseInterstitialAd(AdRequest2(AdNetwork2.ADMOB, "unit", AdType.INTERSTITIAL)) {
            override fun load() {}
            override fun show(activity: Activity, showRequestTask: RewardAdListener, adPairLayout: ViewGroup?) {}
            override fun getPrice() = 1.0
        }
        val empty = waterfall("empty")

        assertTrue(AdWaterfall.tryShow(loaded, true, 0))
        assertFalse(AdWaterfall.tryShow(empty, true, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AdShowState.SHOWED, loaded.state.value)
        assertTrue(loaded.entries.isEmpty())
        assertFalse(AdCache.instances.containsKey("loaded"))
        assertEquals(AdShowState.INIT, empty.state.value)
        assertEquals(empty, AdCache.getAd("empty"))
    }
}
