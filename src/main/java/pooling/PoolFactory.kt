package pooling

/** Makes a new object when the pool has none to give. */
interface PoolFactory {
    fun create(): Any?
}
