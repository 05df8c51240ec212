package bytes

/** Shared byte-array constants. */
object ByteArrays {
    @JvmField
    val EMPTY_BYTE_ARRAY = ByteArray(0)
}
