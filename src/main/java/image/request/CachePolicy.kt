package image.request

/** Whether a cache (memory, disk or network) may be read and written for a request. */
enum class CachePolicy(@JvmField val readEnabled: Boolean, @JvmField val writeEnabled: Boolean) {
    ENABLED(true, true),
    READ_ONLY(true, false),
    WRITE_ONLY(false, true),
    DISABLED(false, false),
}
