// Stand-in for Ktor client internals under made-up names (http values, timeout plugin, byte channels). Called members only.
package params

import values.ValuesBuilder

/** Creates parameter builders. */
object ParameterBuilders {
    @JvmStatic
    fun create(): ValuesBuilder = ValuesBuilder()
}
