// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package pointer

import geometry.Offset

/** A pointer position sample. */
class PointerSample(@JvmField val offset: Offset, @JvmField val uptimeMillis: Long) {
    fun position(): Offset = offset
}
