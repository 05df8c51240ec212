package store

/** The settings of an SDK-layer service's store. */
open class StoreSettings
