// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package lambdas

import java.util.function.Function

/** Creates a default value for a missing key; [id] 1 makes an empty map. */
class DefaultValueFactories(@JvmField val id: Int) : Function<Any, Any> {
    override fun apply(key: Any): Any = LinkedHashMap<Any?, Any?>()
}
