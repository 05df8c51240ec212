package com.example.syvanix.function

import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.home.freshProcess
import app.home.startMainScreen
import appserver.AppServer
import com.example.syvanix.R
import com.example.syvanix.http.startLauncher
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
}
