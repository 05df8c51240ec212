package npth

import android.content.Context

/** The crash reporter's state: the app context, whether looper messages go into reports, and the saved crashes. */
object CrashGlobals {
    @JvmStatic
    lateinit var appContext: Context

    @JvmField
    var messagesEnabled: Boolean = true

    @JvmField
    @Volatile
    var savedCount: Int = 0

    /** Counts a crash report whose files are complete. */
    @JvmStatic
    @Synchronized
    fun onCrashSaved() {
        savedCount++
    }
}
