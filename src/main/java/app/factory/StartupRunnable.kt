/*
 * Calls the welcome activity's startAc: mode 0 skips it while an ad shows; other modes call
 * startAc(true).
 */
package app.factory

import com.example.syvanix.function.WelcomeActivity2

class StartupRunnable(
    private val activity: WelcomeActivity2,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> if (!activity.adShowInProgress) activity.startAc()
            else -> activity.startAc(true)
        }
    }
}
