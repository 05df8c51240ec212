package app.logging

/** The crash reporter's log tags. */
object LogTags {
    /** Read before a guarded log call, which loads the tags first. */
    const val TAG: Int = 0
}
