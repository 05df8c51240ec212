package nativedump

/** Marks that a crash is being written, so that other reports hold back until the process ends. */
object CrashLock {
    @Volatile
    var writing: Boolean = false
        private set

    @JvmStatic
    fun begin() {
        writing = true
    }
}
