package app.factory

import com.example.syvanix.function.MyApplication

/**
 * The application instance, as the app's Java and Kotlin callers fetch it.
 */
object AppUtils {
    @JvmStatic
    fun getApp(): MyApplication = MyApplication.instacn as MyApplication
}
