/*
 * buildAd loads a group of ad units for a slot id and reports ready or error, isAdCouldShow tells
 * whether the slot holds an ad, and showAd reports impression and close. events records the
 * callbacks in order, and BiddingAd.cachedAds holds a losing AdMob ad between groups.
 */
package com.example.syvanix.core

import android.app.Activity
import android.app.Application
import android.os.Looper
import c.BiddingAd
import com.example.syvanix.bean.AdPlatform
import com.example.syvanix.bean.AdType
import com.example.syvanix.bean.AdUnit
import com.example.syvanix.bean.Firbb
import com.example.syvanix.bean.Ticke
import com.example.syvanix.core.inter.AdActionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdBeginTest {
    private val events = mutableListOf<String>()

    private fun group(scene: String, vararg units: AdUnit) = Firbb(units.toList(), scene, 30000L)

    /**
     * The main looper is idled after buildAd so that ready and error callbacks posted to it are
     * recorded before the caller asserts.
     */
    private fun build(id: String, firbb: Firbb) {
        AdBegin.buildAd(RuntimeEnvironment.getApplication(), id, firbb, object : ShortLoadListener() {
            override fun onAdReady() { events += "ready $id" }
            override fun onAdError(code: Int, msg: String) { events += "error $id" }
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anUnlockAdBidsShowsOnceAndLeavesTheLoserForTheNextGroup() {
        build("slot", group("video_unlock",
            AdUnit(AdPlatform.TOPON, "topon-1", AdType.INT),
            AdUnit(AdPlatform.ADMOB, "admob-1", AdType.INT),
            AdUnit(AdPlatform.HOUSEIN, "YOUR_HOUSE_AD_UNIT_ID", AdType.INT)))
        // There is one ready event for the slot, although three units took part.
        assertEquals(listOf("ready slot"), events)
        assertTrue(AdBegin.isAdCouldShow("slot"))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdBegin.showAd("slot", "drama_back", activity, object : AdActionListener {
            override fun onAdImpression(ticke: Ticke) { events += "shown ${ticke.adUnit.adMediationId} ${ticke.adUnit.logAdScene}" }
            override fun onAdClosed(showErrorInfo: String?) { events += "closed" }
        })
        // The ad is shown in a dialog here; dismissing it and then idling delivers onAdClosed.
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // topon-1 won, and its impression carries the scene drama_back passed to showAd, not the
        // group's video_unlock.
        assertEquals(listOf("ready slot", "shown topon-1 drama_back", "closed"), events)
        // A shown ad is used up, so the slot can no longer show.
        assertFalse(AdBegin.isAdCouldShow("slot"))

        // The AdMob ad that lost serves the next group of its unit from the cache.
        assertTrue(BiddingAd.cachedAds.containsKey("admob-1"))
        build("other", group("home", AdUnit(AdPlatform.ADMOB, "admob-1", AdType.INT)))
        assertEquals("ready other", events.last())
        // Building the new group takes the cached ad out, so it serves at most once.
        assertFalse(BiddingAd.cachedAds.containsKey("admob-1"))
    }

    @Test
    fun aGroupWithoutFillReportsAnErrorAndClosesAtOnceWhenShown() {
        build("house", group("home", AdUnit(AdPlatform.HOUSEIN, "YOUR_HOUSE_AD_UNIT_ID", AdType.INT),
            AdUnit(AdPlatform.TOPON, "", AdType.INT)))
        // Neither unit fills, so the group reports a single error event.
        assertEquals(listOf("error house"), events)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdBegin.showAd("house", "home", activity, object : AdActionListener {
            override fun onAdImpression(ticke: Ticke) { events += "shown" }
            override fun onAdClosed(showErrorInfo: String?) { events += "closed $showErrorInfo" }
        })
        // showAd on a slot without an ad skips the impression and closes at once with
        // is_could_show_false.
        assertEquals(listOf("error house", "closed is_could_show_false"), events)
    }
}
