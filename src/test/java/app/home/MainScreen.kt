package app.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import appserver.AppServer
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.function.WelcomeActivity2
import com.example.syvanix.function.language.LanguageActivity
import com.example.syvanix.function.home.MainActivity
import com.example.syvanix.http.startProviders
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the stand-in server and the main screen as the launcher does, and lets its drama load run. */
fun startMainScreen(): MainActivity {
    startProcess()
    return showMainScreen(Robolectric.buildActivity(MainActivity::class.java))
}

/** As [startMainScreen], through the launcher (opened with [link], if any) on a later start (a language is chosen). */
fun startFromLauncher(link: Uri? = null): MainActivity {
    startProcess()
    RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putString(LanguageActivity.KEY_LAU, "en").commit()
    val welcome = Robolectric.buildActivity(WelcomeActivity2::class.java, link?.let { Intent(Intent.ACTION_VIEW, it) }).setup().get()
    idle(20)
    return showMainScreen(Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity))
}

private fun startProcess() {
    freshProcess()
    startProviders()
}

/** The main screens started since the last [freshProcess]. */
private val mainScreens = mutableListOf<ActivityController<MainActivity>>()

private fun showMainScreen(controller: ActivityController<MainActivity>): MainActivity {
    mainScreens.add(controller)
    val main = controller.setup().get()
    // the feed is built on an IO thread after the server has answered
    awaitShown { shownFeedPage(main)?.view }
    return main
}

/** Brings [main] back to the front, as when the screen above it closes. */
fun returnTo(main: MainActivity) {
    mainScreens.first { it.get() === main }.pause().resume()
}

/** The next screen that [activity] started of the class [screen]. */
fun startedScreen(activity: Activity, screen: Class<*>): Intent =
    generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == screen.name }

/** The drama page that the feed tab shows. */
fun shownFeedPage(main: MainActivity): DramaFeedFragment? {
    val feed = main.feedPagerAdapter!!.getFeedFragment()
    val pager = feed.viewPager ?: return null
    return feed.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem)) as DramaFeedFragment?
}

/** Runs the main looper until [view] gives a view (at most 30 s). */
fun awaitShown(view: () -> View?): View {
    repeat(150) {
        idle(1)
        view()?.let { return it }
        Thread.sleep(200)
    }
    throw AssertionError("not shown")
}

/**
 * Drops what the app and the server keep for the process: the main screens (their timers would post to a later
 * test's looper), the one app database and the received points.
 */
fun freshProcess() {
    mainScreens.onEach { it.pause().stop().destroy() }.clear()
    val database = SaveDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (database.get(null) as SaveDatabase?)?.close()
    database.set(null, null)
    AppServer.points.clear()
}

/** Runs the main looper until [done] (at most 10 s): the server's answers are posted to it, as on a device. */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "no $what within 10 s" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

/** The texts of the shown text views under [view]. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}
