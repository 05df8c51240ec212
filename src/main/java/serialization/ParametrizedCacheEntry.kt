package serialization

import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer

/** The serializers of one class, by type arguments. */
class ParametrizedCacheEntry {
    @JvmField
    val serializers = ConcurrentHashMap<List<TypeKey>, Result<KSerializer<Any?>?>>()
}
