package ad.sdk.support

import store.DataStore

/** Gives the downloaders the store their files go to. */
class StorageManager(@JvmField val dataStore: DataStore)
