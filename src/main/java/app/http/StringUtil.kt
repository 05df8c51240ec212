package app.http

import java.io.ByteArrayOutputStream

/** Percent-encoding of url parameters. */
object StringUtil {
    private const val UNRESERVED = "-._~"

    /** Encodes every byte but letters, digits and -._~; a space becomes + when [spaceToPlus]. */
    @JvmStatic
    fun encodeComponent(value: String, spaceToPlus: Boolean): String {
        val out = StringBuilder()
        for (b in value.toByteArray(Charsets.UTF_8)) {
            val c = (b.toInt() and 0xff).toChar()
            when {
                c.code < 0x80 && (c.isLetterOrDigit() || c in UNRESERVED) -> out.append(c)
                c == ' ' && spaceToPlus -> out.append('+')
                else -> out.append('%').append(String.format("%02X", b.toInt() and 0xff))
            }
        }
        return out.toString()
    }

    /**
     * Decodes %XX sequences of [value] between [start] and [end], and + as a space when
     * [plusIsSpace]. Bit 0 of [defaults] takes the start as 0 and bit 1 the end as the length.
     */
    @JvmStatic
    fun decodeComponent(start: Int, end: Int, value: String, defaults: Int, plusIsSpace: Boolean): String {
        val from = if (defaults and 1 != 0) 0 else start
        val to = if (defaults and 2 != 0) value.length else end
        val bytes = ByteArrayOutputStream()
        val out = StringBuilder()
        var i = from
        while (i < to) {
            val c = value[i]
            if (c == '%' && i + 2 < to) {
                bytes.write(value.substring(i + 1, i + 3).toInt(16))
                i += 3
                continue
            }
            if (bytes.size() > 0) {
                out.append(bytes.toString("UTF-8"))
                bytes.reset()
            }
            out.append(if (c == '+' && plusIsSpace) ' ' else c)
            i++
        }
        if (bytes.size() > 0) out.append(bytes.toString("UTF-8"))
        return out.toString()
    }
}
