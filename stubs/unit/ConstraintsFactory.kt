// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package unit

/** Packs constraints as [Constraints] reads them. */
object ConstraintsFactory {
    private fun bound(value: Int, isMax: Boolean): Long {
        if (isMax && value == Int.MAX_VALUE) return 0xffffL
        require(value in 0 until 0xffff) { "Can't represent a size of $value in Constraints" }
        return value.toLong()
    }

    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        (bound(minWidth, false) shl 48) or (bound(maxWidth, true) shl 32) or
            (bound(minHeight, false) shl 16) or bound(maxHeight, true)
}
