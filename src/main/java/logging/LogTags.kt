package logging

/** Log tags. */
object LogTags {
    const val DEFAULT_TAG = "syvanix"
}
