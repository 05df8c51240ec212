package util

import android.os.Build

/** The device's Android version. */
object Platform {
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}
