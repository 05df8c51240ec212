// Stand-in for kotlinx.serialization internals under made-up names; hands on to the served library where it can. Called members only.
package serialcache

/** The serializer caches. */
object SerializerCaches {
    @JvmField val CACHE = SerializerCache(false)
    @JvmField val NULLABLE_CACHE = SerializerCache(true)
    @JvmField val PARAMETRIZED_CACHE = SerializerCache(false)
    @JvmField val NULLABLE_PARAMETRIZED_CACHE = SerializerCache(true)
}
