package loading

import app.cache.loader.CacheStore

/** Opens cache databases as a request describes them. */
interface LoaderFactory {
    fun createRequest(adLoadRequest: AdLoadRequest): CacheStore.Handle
}
