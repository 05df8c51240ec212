package app.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import appserver.AppServer
import com.example.syvanix.bean.SaveDatabase
import com.example.syvanix.function.home.MainActivity
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the stand-in server and the main screen as the launcher does, and lets its drama load run. */
fun startMainScreen(): MainActivity {
    freshProcess()
    AppServer.start()
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.syvanix.androidx-startup")
    Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.example.syvanix.FacebookInitProvider")
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // the feed is built on an IO thread after the server has answered
    awaitShown { shownFeedPage(main)?.view }
    return main
}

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

/** Drops what the app and the server keep for the process: the one app database and the received points. */
fun freshProcess() {
    val database = SaveDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (database.get(null) as SaveDatabase?)?.close()
    database.set(null, null)
    AppServer.points.clear()
}

/** Runs the main looper until [done] (at most 10 s): the server's answers arrive on OkHttp's threads here. */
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
