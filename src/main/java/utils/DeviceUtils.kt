package utils

import com.example.syvanix.utils.MySpUtils

/** The device's advertising id as stored at start ("" until it is known). */
object DeviceUtils {
    fun getAdId(): String = MySpUtils.getGaidShortMsg()
}
