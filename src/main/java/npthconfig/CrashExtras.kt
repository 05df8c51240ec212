package npthconfig

import android.content.Context
import android.os.Build
import org.json.JSONObject

/** Adds the app and device facts to a crash report. */
object CrashExtras {
    @JvmStatic
    fun fill(context: Context, json: JSONObject) {
        json.put("package", context.packageName)
        json.put("os_version", Build.VERSION.RELEASE)
        json.put("os_api", Build.VERSION.SDK_INT)
        json.put("device_model", Build.MODEL)
        json.put("device_brand", Build.BRAND)
    }
}
