// Stand-in for kotlinx.serialization internals under made-up names; hands on to the served library where it can. Called members only.
package serialmodule

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule as ServedModule

/** A serializers module; hands on to the served one. */
class SerializersModule(@JvmField val module: ServedModule) {
    fun getContextual(kClass: KClass<*>, typeArguments: List<KSerializer<*>>): KSerializer<*>? =
        module.getContextual(kClass, typeArguments)

    companion object {
        @JvmStatic
        fun getContextualDefault(module: SerializersModule, kClass: KClass<*>): KSerializer<*>? =
            module.module.getContextual(kClass)
    }
}
