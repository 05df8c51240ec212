package factory

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Makes the serializer of a class with the given type arguments. */
fun interface SerializerFactory {
    fun invoke(key: KClass<Any>, types: List<KType>): KSerializer<Any?>?
}
