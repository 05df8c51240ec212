package serialization

import kotlin.reflect.KType

/** A type argument as a cache key. */
data class TypeKey(val type: KType)
