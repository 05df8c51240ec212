// Stand-in for the Facebook SDK's automatic app-event logging task under the made-up name that the app's
// merged classes import: it logs the app's activation for [appId] through the SDK's app events logger.
// Called members only.
package autologging

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

class AutoLogRunnable(private val appId: String, private val kind: Int) : Runnable {
    override fun run() {
        AppEventsLogger.activateApp(FacebookSdk.getApplicationContext() as android.app.Application, appId)
    }
}
