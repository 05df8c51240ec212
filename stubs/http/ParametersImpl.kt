// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package http

/** Parameters over a map; [caseInsensitiveName] is kept as given. */
class ParametersImpl(@JvmField val caseInsensitiveName: Boolean, values: Map<String, List<String>>) : Parameters {
    private val values: Map<String, List<String>> = LinkedHashMap(values)

    override fun getAll(name: String): List<String>? = values[name]

    override fun names(): Set<String> = values.keys
}
