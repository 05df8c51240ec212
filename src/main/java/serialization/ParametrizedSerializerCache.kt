package serialization

import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** The serializers of generic classes, by class and type arguments. */
interface ParametrizedSerializerCache {
    fun get(key: KClass<Any>, types: List<KType>): Result<KSerializer<Any?>?>
}
