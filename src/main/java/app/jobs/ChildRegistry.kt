package app.jobs

import java.util.WeakHashMap

/** Each child job's handle to its parent. */
object ChildRegistry {
    @JvmField
    val map: MutableMap<Any, Any?> = WeakHashMap()
}
