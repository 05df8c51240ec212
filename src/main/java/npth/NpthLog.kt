package npth

/** The crash reporter's log level (android.util.Log levels). */
object NpthLog {
    @JvmField
    var level: Int = android.util.Log.WARN
}
