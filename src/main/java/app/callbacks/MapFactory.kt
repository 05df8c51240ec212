package app.callbacks

import base.KeyValue

/** Builds maps from key-value pairs. */
object MapFactory {
    /** The pairs in order; a later pair with the same key replaces the earlier value; null pairs are skipped. */
    @JvmStatic
    fun fromPairs(vararg pairs: KeyValue?): Map<Any?, Any?> {
        val map = LinkedHashMap<Any?, Any?>()
        for (pair in pairs) {
            if (pair != null) map[pair.first] = pair.second
        }
        return map
    }
}
