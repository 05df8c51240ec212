package cache

/** The hex digits, and the shared buffer that a SHA-256 key (32 bytes, 64 digits) is written into. */
object HexChars {
    @JvmField
    val digits: CharArray = "0123456789abcdef".toCharArray()

    @JvmField
    val buffer: CharArray = CharArray(64)
}
