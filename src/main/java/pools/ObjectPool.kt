package pools

/** A pool of reusable objects. */
interface ObjectPool {
    /** A pooled object, or null when the pool is empty. */
    fun acquire(): Any?
    /** Whether [o] was taken back into the pool. */
    fun release(o: Any?): Boolean
}
