package app.pools

import androidx.core.util.Pools
import app.tasks4.IndexedFactory
import pools.ObjectPool

/** Pools that make a new object with their factory when none is free. */
object ObjectPools {
    /** A thread-safe pool that keeps at most [size] free objects. */
    @JvmStatic
    fun create(size: Int, factory: IndexedFactory): ObjectPool = object : ObjectPool {
        private val pool = Pools.SynchronizedPool<Any>(size)

        override fun acquire(): Any? = pool.acquire() ?: factory.create()

        override fun release(o: Any?): Boolean = o != null && pool.release(o)
    }
}
