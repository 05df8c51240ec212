package com.example.syvanix.function

import android.content.Intent
import android.os.Looper
import android.view.View
import adtype.ShareAdType
import ads2.AdSlot
import androidx.viewpager2.widget.ViewPager2
import app.ads.reward.AdNetwork2
import app.bid.model.AdRequest2
import app.home.freshProcess
import app.home.idle
import app.home.startMainScreen
import app.quill.config.AdType
import appserver.AppServer
import com.example.syvanix.R
import com.example.syvanix.function.novel.NativeRenderActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.example.syvanix.http.startLauncher
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The splash and the main screen's interstitial, once shown, report ad_show and the impression to the point server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class AdShowReportTest {

    @After
    fun endProcess() = freshProcess()

    /** Runs the main looper, its clock too, until the point server holds both reports of an ad of [format] ([short] in the impression). */
    private fun awaitShowReported(format: String, short: String) {
        val end = System.currentTimeMillis() + 20_000
        fun reported() = AppServer.points.any { it["compote"] == "ad_show" && it["torrance>format"] == format } &&
            AppServer.points.any { (it["westerly"] as? Map<*, *>)?.get("oconnell") == short }
        while (!reported() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(20)
        }
        assertTrue("$format reported", reported())
    }

    @Test
    fun theSplashAndTheMainScreensTabInterstitialReportTheirShows() {
        freshProcess()
        startLauncher()
        awaitShowReported("splash", "aoa")

        val main = startMainScreen()
        // the shipped remote config's tab_int, due at each switch
        main.findViewById<ViewPager2>(R.id.vp2_fragments).currentItem = 0
        awaitShowReported("interstitial", "int")
    }

    @Test
    fun theNativeInterstitialWithARemoteCountdownOfZeroOffersItsClose() {
        // the stand-in remote config has no setter: the test puts the fetched value in place
        @Suppress("UNCHECKED_CAST")
        val remote = FirebaseRemoteConfig::class.java.getDeclaredField("active").apply { isAccessible = true }
            .get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
        remote["share_ad_config"] = """{"countDown":0}"""
        try {
            val slot = AdSlot(AdRequest2(AdNetwork2.ADMOB, "native", AdType.NATIVE), ShareAdType.INTERSTITIAL)
            slot.nativeAd = NativeAd(null, "native", null)
            NativeRenderActivity.showAdPool["native"] = slot
            val screen = Robolectric.buildActivity(NativeRenderActivity::class.java, Intent().putExtra("", "native")).setup().get()
            idle(2)
            val close = screen.binding.adContainer.findViewById<View>(R.id.btn_close)
            assertTrue(close.visibility == View.VISIBLE && close.performClick() && screen.isFinishing)
        } finally {
            remote.remove("share_ad_config")
        }
    }
}
