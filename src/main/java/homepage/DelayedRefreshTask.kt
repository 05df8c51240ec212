package homepage

import app.home.MainActivityAction
import com.example.syvanix.function.home.MainActivity

/** Refreshes the subscription state some time after the main screen first resumed. */
class DelayedRefreshTask(private val activity: MainActivity, private val kind: Int) : Runnable {
    override fun run() {
        MainActivityAction(activity, 1).run()
    }
}
