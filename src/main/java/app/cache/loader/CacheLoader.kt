/*
 * Implements CacheStore.Handle over a factory built lazily on first engine access from the
 * context, config hash, callback and an EmptyDatabaseStrategy; close releases that factory only if
 * it exists.
 */
package app.cache.loader

import android.content.Context

class CacheLoader(
    val context: Context,
    val configHash: String?,
    val callback: EmptyDatabaseStub,
    val compression: Boolean,
    val encryption: Boolean,
) :
    CacheStore.Handle {

    var enabled: Boolean = false

    val analyticsParam = lazy {
        CacheInitializer.createStoreFactory(context, AndroidPathResolver, configHash, callback, EmptyDatabaseStrategy(configHash))
    }

    /**
     * Each read calls createEngine(true) again; the getter keeps no engine of its own.
     */
    override val engine: CacheStore.Engine
        get() = analyticsParam.value.createEngine(true)

    // Only closes the factory if it was ever created.
    override fun close() {
        if (analyticsParam.isInitialized()) {
            analyticsParam.value.close()
        }
    }

    companion object Companion
}
