package app.anr

import android.app.ActivityManager
import android.os.Process
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** Watches the app's own process for an "application not responding" state, on a background schedule. */
object AnrWatcher {
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /** The last ANR message seen, so one ANR is recorded once. */
    @Volatile
    @JvmField
    var lastAnr: String? = null

    @JvmField
    val checkTask = Runnable {
        val manager = FacebookSdk.getApplicationContext().getSystemService(ActivityManager::class.java)
        val states = manager?.processesInErrorState ?: return@Runnable
        for (state in states) {
            if (state.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && state.pid == Process.myPid()) {
                if (state.longMsg != lastAnr) {
                    lastAnr = state.longMsg
                }
                return@Runnable
            }
        }
        lastAnr = null
    }
}
