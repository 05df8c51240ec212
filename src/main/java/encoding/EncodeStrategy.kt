package encoding

/** What an encoder writes to the disk cache. */
enum class EncodeStrategy {
    SOURCE,
    TRANSFORMED,
    NONE
}
