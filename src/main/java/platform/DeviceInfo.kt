package platform

import android.os.Build

/** The device's Android version. */
object DeviceInfo {
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}
