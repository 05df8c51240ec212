package app.factory

import android.content.Context
import com.example.syvanix.function.MyApplication

/**
 * The application instance, as the app's Java and Kotlin callers fetch it.
 */
object AppUtils {
    @JvmStatic
    fun getApp(): MyApplication = MyApplication.getApp()

    @JvmStatic
    fun getAppContext(): Context = getApp()

    @JvmStatic
    fun getGlobalApplication(): MyApplication = getApp()
}
