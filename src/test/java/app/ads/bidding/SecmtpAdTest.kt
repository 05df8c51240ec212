package app.ads.bidding

import app.ads.reward.AdManager
import app.ads.reward.AdNetwork2
import app.bid.model.AdRequest2
import app.quill.config.AdType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class SecmtpAdTest {
    @After
    fun resume() {
        AdManager.paused = false
    }

    @Test
    fun aLoadedAdWhoseRevenueCannotBeReadIsPricedZeroPausedOrNot() {
        // A request without a unit id: the revenue query throws.
        val ad = SecmtpAd(AdRequest2(AdNetwork2.TOPON, null, AdType.REWARD))
        ad.isLoaded = true
        assertEquals(0.0, ad.getPrice(), 0.0)
        AdManager.paused = true
        assertEquals(0.0, ad.getPrice(), 0.0)
    }
}
