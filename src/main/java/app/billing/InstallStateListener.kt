/*
 * Reacts to Play install-state updates for its InAppUpdateManager by reporting download events and
 * finishing the install. Statuses other than DOWNLOADING and DOWNLOADED are ignored.
 */
package app.billing

import ads.reporting.AdEventReporter
import kotlin.Pair as EventParam
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class InstallStateListener(@JvmField val owner: InAppUpdateManager) : InstallStateUpdatedListener {

    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADING -> {
                // DOWNLOADING updates arrive repeatedly during a download; the owner's flag limits
                // the start_download event to the first one.
                if (!owner.downloadStarted) {
                    owner.downloadStarted = true
                    AdEventReporter.trackEvent(
                        "update",
                        EventParam("action", "start_download")
                    )
                }
            }

            // Reports two events and clears the owner's updateInProgress before completeUpdate,
            // which installs the downloaded update.
            InstallStatus.DOWNLOADED -> {
                AdEventReporter.trackEvent(
                    "update",
                    EventParam("action", "finish_download")
                )
                owner.updateInProgress = false
                AdEventReporter.trackEvent(
                    "update",
                    EventParam("action", "update_down")
                )
                owner.appUpdateManager.completeUpdate()
            }
        }
    }
}
