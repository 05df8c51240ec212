package indexing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.appevents.codeless.ViewIndexer
import java.lang.ref.Reference
import java.lang.ref.WeakReference

/**
 * Sends an activity's view tree for app indexing, once per distinct tree: the screen's ticks
 * (ViewabilityTask kind 2) build the tree, TaskRunner kind 12 sends it.
 */
class TreeIndexer(activity: Activity) {
    @JvmField val activityRef: Reference<Activity> = WeakReference(activity)
    @JvmField val handler: Handler = Handler(Looper.getMainLooper())
    @JvmField var lastDigest: String? = null
    /** Drives the once-a-second tree capture (TaskRunner kind 11). */
    @JvmField var timer: java.util.Timer? = null

    /** Sends the request; the digest is kept only when the server took the tree. */
    fun send(request: GraphRequest?, digest: String?) {
        if (request == null) return
        val response = request.executeAndWait()
        if (response.error == null && response.jsonObject?.optBoolean("success") == true) {
            lastDigest = digest
        }
    }

    companion object {
        @JvmStatic
        fun buildRequest(tree: String, accessToken: AccessToken?, applicationId: String?): GraphRequest? =
            ViewIndexer.buildAppIndexingRequest(tree, accessToken, applicationId, "app_indexing")

        @JvmStatic
        fun logError() {
            Log.e("TreeIndexer", "view indexing failed")
        }
    }
}
