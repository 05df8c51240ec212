package serialcache

import kotlinx.serialization.KSerializer

/** A looked-up serializer, kept also when there is none. */
class CachedSerializer(@JvmField val serializer: KSerializer<*>?)
