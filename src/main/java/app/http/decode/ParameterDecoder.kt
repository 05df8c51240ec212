/*
 * Decodes a percent-encoded parameter set into a new one: decodeAll runs each name and its values
 * through StringUtil.decodeComponent and appends them to a private map-backed set with the input's
 * case sensitivity.
 */
package app.http.decode

import app.http.IlrdConfig
import app.http.StringUtil

object ParameterDecoder {
    /** A copy of [encoded] with its names and values decoded (+ in values as a space). */
    @JvmStatic
    fun decodeAll(encoded: IlrdConfig): IlrdConfig {
        val decoded = DecodedParameters(encoded.isCaseInsensitive())
        for (name in encoded.names()) {
            val values = encoded.getAll(name) ?: continue
            // Defaults 3 makes decodeComponent ignore the 0, 0 bounds and decode the whole string;
            // names that decode alike, such as a%62 and ab, share one value list.
            decoded.appendAll(StringUtil.decodeComponent(0, 0, name, 3, false), values.map { StringUtil.decodeComponent(0, 0, it, 3, true) })
        }
        return decoded
    }

    private class DecodedParameters(private val caseInsensitive: Boolean) : IlrdConfig {
        private val values = LinkedHashMap<String, MutableList<String>>()

        /**
         * A case-insensitive set stores and looks up names in lower case, so names() returns them
         * lowercased.
         */
        private fun key(name: String) = if (caseInsensitive) name.lowercase() else name

        override fun clear() = values.clear()
        override fun contains(name: String) = values.containsKey(key(name))
        override fun appendAll(name: String, values: Iterable<String>) {
            this.values.getOrPut(key(name)) { ArrayList() }.addAll(values)
        }
        override fun getAll(name: String): List<String>? = values[key(name)]
        override fun names(): Set<String> = values.keys
        override fun entries(): Set<Map.Entry<String, List<String>>> = values.entries
        override fun isCaseInsensitive() = caseInsensitive
        override fun isEmpty() = values.isEmpty()
    }
}
