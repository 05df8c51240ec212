package npthconfig

/** Whether the crash reporter runs. */
object NpthFlags {
    @JvmField
    var enabled: Boolean = true
}
