package codecs

/**
 * URL percent-encoding tables: RFC 3986 unreserved bytes, the reserved bytes that a lenient
 * encoder leaves as they are, and the %XX form of any other byte.
 */
object StringUtil {
    @JvmField
    val unreserved: Set<Byte> =
        (('a'..'z') + ('A'..'Z') + ('0'..'9') + listOf('-', '.', '_', '~')).map { it.code.toByte() }.toSet()

    @JvmField
    val extraSafe: Set<Byte> = ":/?#[]@!$&'()*+,;=".map { it.code.toByte() }.toSet()

    @JvmStatic
    fun percentEncode(octet: Byte): String = "%%%02X".format(octet.toInt() and 0xff)
}
