package handlers

import app.billing.InAppUpdateManager
import com.google.android.gms.tasks.OnFailureListener

/** No update info: the main screen is no longer held for an update. */
class UpdateFailureListener(private val manager: InAppUpdateManager, private val kind: Int) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        manager.updateInProgress = false
    }
}
