package apm

import android.app.Application
import android.content.Context
import android.os.Build

/** The crash reporter's settings: the app context, the upload key, the device id and whether to dump extras. */
object ApmConfig {
    lateinit var context: Context

    var settings: Settings = Settings("")

    /** Whether a native crash also dumps the memory maps, meminfo and threads. */
    var dumpExtras: Boolean = false

    var deviceId: String = ""

    @JvmStatic
    fun init(context: Context, uploadKey: String, deviceId: String) {
        this.context = context.applicationContext
        this.settings = Settings(uploadKey)
        this.deviceId = deviceId
    }

    @JvmStatic
    fun instance(): ApmConfig = this

    fun deviceId(): String = deviceId

    /** The name of this process; the package name before Android 9, where only the main process reports. */
    @JvmStatic
    fun processName(): String =
        if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else context.packageName

    class Settings(val uploadKey: String)
}
