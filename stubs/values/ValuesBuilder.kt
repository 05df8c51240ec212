// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package values

/** Builds a multi-map of string values, keeping insertion order. */
open class ValuesBuilder {
    @JvmField
    val values: MutableMap<String, MutableList<String>> = LinkedHashMap()

    fun entries(): Set<Map.Entry<String, List<String>>> = values.entries

    fun names(): Set<String> = values.keys

    fun getAll(name: String): List<String>? = values[name]

    fun appendAll(name: String, items: Iterable<String>) {
        values.getOrPut(name) { ArrayList() }.addAll(items)
    }
}
