package netutil

import java.nio.charset.Charset

/** Percent-encoding of url and form parts. */
object WebAddress {
    private val HEX = "0123456789ABCDEF".toCharArray()

    /**
     * Encodes [input] for a url or form: control characters, non-ASCII characters, '%' and every
     * character of [encodeSet] become %XX escapes of their bytes in [charset] (UTF-8 when null); with
     * [plusIsSpace] a '+' is escaped too, so that it is not read back as a space.
     */
    @JvmStatic
    fun canonicalize(input: String, encodeSet: String, plusIsSpace: Boolean, charset: Charset?): String {
        val out = StringBuilder(input.length)
        var i = 0
        while (i < input.length) {
            val codePoint = input.codePointAt(i)
            val escape = codePoint < 0x20 || codePoint >= 0x7f || codePoint == '%'.code ||
                encodeSet.indexOf(codePoint.toChar()) >= 0 || (plusIsSpace && codePoint == '+'.code)
            if (escape) {
                val bytes = String(Character.toChars(codePoint)).toByteArray(charset ?: Charsets.UTF_8)
                for (b in bytes) {
                    val v = b.toInt() and 0xff
                    out.append('%').append(HEX[v shr 4]).append(HEX[v and 0xf])
                }
            } else {
                out.appendCodePoint(codePoint)
            }
            i += Character.charCount(codePoint)
        }
        return out.toString()
    }
}
