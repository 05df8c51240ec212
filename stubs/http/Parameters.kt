// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package http

/** Request parameters: names to their values. */
interface Parameters {
    fun getAll(name: String): List<String>?

    fun names(): Set<String>
}
