package crashstate

/** Whether this process is handling a crash that came after another one. */
object CrashState {
    @JvmField
    @Volatile
    var afterCrash: Boolean = false
}
