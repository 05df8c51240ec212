// Stand-in for an SDK helper under a made-up name that the merged classes use. Called members only.
package debug

import android.view.View

/** Debug helpers. */
object DebugUtils {
    /** The resource name of [view]'s id, or "UNKNOWN". */
    @JvmStatic
    fun getName(view: View): String = try {
        view.context.resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        "UNKNOWN"
    }
}
