package com.example.syvanix.http

import android.os.Looper
import androidx.startup.InitializationProvider
import appserver.AppServer
import com.example.syvanix.function.MyApplication
import com.example.syvanix.function.WelcomeActivity2
import com.facebook.internal.FacebookInitProvider
import com.example.syvanix.utils.MySpUtils
import java.util.concurrent.atomic.AtomicReference
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the stand-in app server (it points the base URLs at itself) and gives the app its context and store. */
fun startAppServer() {
    AppServer.start()
    val app = RuntimeEnvironment.getApplication()
    MyApplication.instacn = app
    MySpUtils.initSp(app)
}

/** Starts the stand-in server and the app's start-up providers, as the program starts. */
fun startProviders() {
    AppServer.start()
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.syvanix.androidx-startup")
    Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.example.syvanix.FacebookInitProvider")
}

/** Starts the stand-in server, the app's start-up providers and the launcher, as the program starts. */
fun startLauncher(): WelcomeActivity2 {
    startProviders()
    return Robolectric.buildActivity(WelcomeActivity2::class.java).setup().get()
}

private val NONE = Any()

/** Runs the main looper until the callback handed to [start] has been called; returns its value. */
fun <T> awaitResult(start: ((T) -> Unit) -> Unit): T {
    val box = AtomicReference<Any?>(NONE)
    start { box.set(it) }
    val end = System.currentTimeMillis() + 10_000
    while (box.get() === NONE) {
        check(System.currentTimeMillis() < end) { "no answer within 10 s" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    @Suppress("UNCHECKED_CAST")
    return box.get() as T
}

/** The event named [name] as the point server received it. */
fun awaitPoint(name: String): Map<String, Any?> = awaitResult { deliver ->
    Thread {
        while (AppServer.points.none { it["compote"] == name }) Thread.sleep(10)
        deliver(AppServer.points.last { it["compote"] == name })
    }.start()
}
