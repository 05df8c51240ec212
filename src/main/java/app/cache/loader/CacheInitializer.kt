/*
 * Passes its arguments unchanged to CacheStore.Factory, which opens the database and lets the
 * strategy delete it when corrupt.
 */
package app.cache.loader

import android.content.Context

/** Builds the factories of the cache databases. */
object CacheInitializer {
    /**
     * A null name makes the resolver return no path, so SQLiteOpenHelper keeps the database in
     * memory.
     */
    @JvmStatic
    fun createStoreFactory(
        context: Context,
        paths: AndroidPathResolver,
        name: String?,
        callback: EmptyDatabaseStub,
        strategy: EmptyDatabaseStrategy,
    ): CacheStore.Factory = CacheStore.Factory(context, paths, name, callback, strategy)
}
