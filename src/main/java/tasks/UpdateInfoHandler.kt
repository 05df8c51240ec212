/*
 * Receives the store's update info once the request succeeds. Both checks must hold, because an
 * available update may still not allow the immediate type.
 */
package tasks

import android.app.Activity
import app.billing.InAppUpdateManager
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/** Starts the immediate update when the store offers one; otherwise releases the main screen. */
class UpdateInfoHandler(
    private val kind: Int,
    private val manager: InAppUpdateManager,
    private val activity: Activity
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            manager.startUpdateFlow(activity, info)
        } else {
            // Clearing the flag lets a later check begin; when the flow starts, the flag is left
            // as it is.
            manager.updateInProgress = false
        }
    }
}
