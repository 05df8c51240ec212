package events

import ads.AdStateListener
import com.example.syvanix.function.WelcomeActivity2

/** The splash screen's ad listener: when the ad's flow has finished, the splash goes on to the next screen. */
class WelcomeAdCallback(private val activity: WelcomeActivity2, private val kind: Int) : AdStateListener {
    override fun onAdClosed() {}

    override fun onAdFinished() {
        activity.startAc()
    }
}
