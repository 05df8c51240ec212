/*
 * Starts an immediate Play in-app update and holds the state that InstallStateListener reads and
 * writes. startUpdateFlow launches the update flow, then replaces any earlier InstallStateListener
 * with a new one, so only one listener stays registered.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

class InAppUpdateManager(context: Context) {

    @JvmField
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * Only InstallStateListener clears this, when the download finishes; nothing here sets it.
     */
    @JvmField
    var updateInProgress = false

    /**
     * Set by the listener on the first DOWNLOADING update so the start event is reported once.
     */
    @JvmField
    var downloadStarted = false

    @JvmField
    var installListener: InstallStateListener? = null

    fun startUpdateFlow(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        // If the launch throws SendIntentException, the listener swap below is skipped.
        try {
            val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                activity,
                options,
                UPDATE_REQUEST_CODE
            )
            // Unregistering first keeps repeated calls from stacking listeners that would each
            // report the same events.
            installListener?.let { appUpdateManager.unregisterListener(it) }
            val listener = InstallStateListener(this)
            installListener = listener
            appUpdateManager.registerListener(listener)
        } catch (_: IntentSender.SendIntentException) {
        }
    }

    companion object {
        /**
         * The activity result for the update flow comes back with this request code.
         */
        const val UPDATE_REQUEST_CODE = 1024
    }
}
