package com.example.syvanix.function

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.viewpager2.widget.ViewPager2
import app.home.idle
import app.home.startedScreen
import com.example.syvanix.R
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.function.language.FIsrtLanguageActivity
import com.example.syvanix.http.startProviders
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The program's start, as the README's start command runs it: the stand-in server, the
 * Application from the manifest, the launcher, then the app's own flow. Each screen it reaches is
 * written to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStartTest {

    @Before
    fun startServers() {
        startProviders()
    }

    private fun snap(activity: Activity, name: String) {
        idle(1)
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File("target/screens/$name.png")
        out.parentFile?.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs the launcher through its splash and returns the screen it opens next. */
    private fun launch(name: String): Intent {
        val welcome = Robolectric.buildActivity(WelcomeActivity2::class.java).setup().get()
        snap(welcome, name)
        idle(20)
        return shadowOf(welcome).nextStartedActivity
    }

    @Test
    fun firstStartChoosesTheLanguageAndALaterStartOpensTheMainScreen() {
        val first = launch("1-welcome")
        assertEquals(FIsrtLanguageActivity::class.java.name, first.component?.className)

        val language = Robolectric.buildActivity(FIsrtLanguageActivity::class.java, first).setup().get()
        snap(language, "2-language")
        language.findViewById<android.view.View>(R.id.sure).performClick()
        // the tab interstitial (remote tab_int) shows first: closing it goes on to the main screen
        idle(1)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
        idle(5)
        val main = startedScreen(language, MainActivity::class.java)

        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        snap(home, "3-main")
        assertEquals(3, home.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        // the remote config's launch_open_page ("feed" by default) picks the tab
        assertEquals(if (MainActivity.launch_open_page == "home") 0 else 1, home.findViewById<ViewPager2>(R.id.vp2_fragments).currentItem)

        val later = launch("4-welcome-again")
        assertEquals(MainActivity::class.java.name, later.component?.className)
    }
}
