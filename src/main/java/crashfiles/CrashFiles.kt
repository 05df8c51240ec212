package crashfiles

/** The crash report files on disk. */
object CrashFiles {
    /** How many times the files were synced since start. */
    @JvmField
    @Volatile
    var syncCount: Int = 0

    /** Marks the saved files as complete. */
    @JvmStatic
    fun sync() {
        syncCount++
    }
}
