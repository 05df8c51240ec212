package serialcache

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

/** Finds the serializer of a class, or null. */
interface SerializerLookup {
    fun serializerFor(kc: KClass<*>): KSerializer<*>?
}
