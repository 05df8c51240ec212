package util

import android.os.Build

/** The device facts that the player checks. */
object Util {
    /** The Android release's API level. */
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}
