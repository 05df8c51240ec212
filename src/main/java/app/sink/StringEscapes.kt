package app.sink

/**
 * JSON string escapes by character code: a marker of 0 writes the character as it is, 1 writes the
 * text in [escapes] (\u00XX), any other marker writes a backslash and the marker character.
 */
object StringEscapes {
    @JvmField
    val escapes = arrayOfNulls<String>(93)

    @JvmField
    val markers = ByteArray(93)

    init {
        for (c in 0..0x1f) {
            escapes[c] = "\\u" + String.format("%04x", c)
            markers[c] = 1
        }
        for ((c, m) in listOf('"' to '"', '\\' to '\\', '\t' to 't', '\b' to 'b', '\n' to 'n', '\r' to 'r', '\u000c' to 'f')) {
            markers[c.code] = m.code.toByte()
        }
    }
}
