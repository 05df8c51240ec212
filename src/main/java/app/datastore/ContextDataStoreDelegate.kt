/*
 * Creates a Preferences DataStore lazily on the first read of the delegated Context property and
 * returns that same instance on every later read. A volatile field is checked without locking,
 * then checked again inside a synchronized block, so concurrent first reads build only one store.
 * Migrations are produced from the application context, and the backing file is named after name.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ContextDataStoreDelegate(
    val name: String,
    private val serializer: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile so a thread that skips the lock still sees a fully built store written by another
     * thread.
     */
    @Volatile
    private var cachedDataStore: DataStore<Preferences>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        cachedDataStore?.let { return it }

        // Checked again under the lock because another thread may have created the store after the
        // unlocked check.
        return synchronized(lock) {
            cachedDataStore ?: run {
                val applicationContext = thisRef.applicationContext
                val migrations: List<DataMigration<Preferences>> =
                    produceMigrations.invoke(applicationContext)

                val created = PreferenceDataStoreFactory.create(
                    corruptionHandler = serializer,
                    scope = scope,
                    migrations = migrations,
                ) {
                    applicationContext.preferencesDataStoreFile(name)
                }
                cachedDataStore = created
                created
            }

        }
    }
}
