package common

/** The name under which the app keys its work start tokens by WorkManager's WorkGenerationalId. */
typealias GenerationalId = androidx.work.impl.model.WorkGenerationalId
