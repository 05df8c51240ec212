package attributes

import java.util.concurrent.ConcurrentHashMap

/** Values kept by key, safe to share between threads. */
class AttributeMap {
    private val values = ConcurrentHashMap<Any, Any>()

    /** The value under [key], made by [factory] and stored when there is none yet. */
    fun computeIfAbsent(key: Any, factory: () -> Any): Any = values.getOrPut(key, factory)

    fun put(key: Any, value: Any) {
        values[key] = value
    }
}
