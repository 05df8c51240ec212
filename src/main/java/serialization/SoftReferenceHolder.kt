package serialization

import java.lang.ref.SoftReference

/** Softly holds a class's cache entry. */
class SoftReferenceHolder {
    @JvmField
    var reference: SoftReference<ParametrizedCacheEntry> = SoftReference(null)
}
