// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package http

import java.net.URLDecoder

/** URL encoding helpers. */
object UrlCodec {
    /** Decodes [text] from [start] until [end] (0 for its end); '+' is a space only when [plusIsSpace]. */
    @JvmStatic
    fun decodeComponent(start: Int, end: Int, text: String, mask: Int, plusIsSpace: Boolean): String {
        val part = text.substring(start, if (end <= 0) text.length else end)
        val kept = if (plusIsSpace) part else part.replace("+", "%2B")
        return URLDecoder.decode(kept, "UTF-8")
    }
}
