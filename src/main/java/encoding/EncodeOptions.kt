package encoding

/** Options of an encode call, by key. */
class EncodeOptions {
    @JvmField
    val values: MutableMap<String, Any?> = HashMap()
}
