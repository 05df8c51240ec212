package locales

import android.os.Build

/** Whether the system keeps per-app locales itself (Android 13 and later). */
object VersionCheck {
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= 33
}
