package apm

/** Switches of the crash reporter's performance side. */
object ApmSettings {
    @JvmField
    var forceApmCrash: Boolean = false

    /** Whether every crash also goes through the performance monitor. */
    @JvmStatic
    fun forceApmCrash(): Boolean = forceApmCrash
}
