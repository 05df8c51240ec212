// Stand-in for kotlinx.serialization internals under made-up names; hands on to the served library where it can. Called members only.
package builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable as servedNullable

/** Built-in serializer helpers. */
object BuiltinSerializers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun nullable(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).servedNullable
}
