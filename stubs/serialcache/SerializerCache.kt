// Stand-in for kotlinx.serialization internals under made-up names; hands on to the served library where it can. Called members only.
package serialcache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** Caches the generated serializer of a class, nullable or not, with or without type arguments. */
class SerializerCache(private val nullable: Boolean) {
    private val plain = ConcurrentHashMap<KClass<*>, Any>()
    private val parametrized = ConcurrentHashMap<Pair<KClass<*>, List<KType>>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun get(kClass: KClass<*>): KSerializer<*>? {
        val found = plain.getOrPut(kClass) {
            val serializer = kotlinx.serialization.serializerOrNull(kClass.java) ?: return@getOrPut Unit
            if (nullable) (serializer as KSerializer<Any>).nullable else serializer
        }
        return found as? KSerializer<*>
    }

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    fun get(kClass: KClass<*>, typeArguments: List<KType>): Any? = parametrized.getOrPut(kClass to typeArguments) {
        try {
            kotlinx.serialization.serializer(kClass, typeArguments.map { kotlinx.serialization.serializer(it) }, nullable)
        } catch (e: Throwable) {
            results.Failure(e)
        }
    }
}
