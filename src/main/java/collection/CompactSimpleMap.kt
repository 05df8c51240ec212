package collection

import androidx.collection.SimpleArrayMap

/** A small array-backed map of any keys and values. */
open class CompactSimpleMap(capacity: Int = 0) : SimpleArrayMap<Any?, Any?>(capacity)
