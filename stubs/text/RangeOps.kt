// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package text

/** Range helpers. */
object RangeOps {
    /** True when [start1] until [end1] and [start2] until [end2] overlap (an empty range at an edge counts). */
    @JvmStatic
    fun intersect(start1: Int, end1: Int, start2: Int, end2: Int): Boolean =
        maxOf(start1, start2) < minOf(end1, end2) ||
            (start1 == end1 && start1 in start2..end2) || (start2 == end2 && start2 in start1..end1)
}
