// Stand-in for kotlinx.serialization internals under made-up names; hands on to the served library where it can. Called members only.
package serialutil

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Type helpers of serialization. */
object SerialTypes {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun kclass(type: KType): KClass<Any> = when (val classifier = type.classifier) {
        is KClass<*> -> classifier as KClass<Any>
        else -> throw IllegalArgumentException("Only KClass supported as classifier, got $classifier")
    }

    @JvmStatic
    fun isInterface(kClass: KClass<*>): Boolean = kClass.java.isInterface
}
