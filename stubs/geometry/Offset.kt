// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package geometry

/** A 2D offset packed into a Long: the x's float bits high, the y's low. */
class Offset(@JvmField val packedValue: Long) {
    fun packedValue(): Long = packedValue

    companion object {
        @JvmStatic
        fun getX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic
        fun getY(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

        /** The smaller x and the smaller y of the two offsets. */
        @JvmStatic
        fun combine(a: Long, b: Long): Long {
            val x = minOf(getX(a), getX(b))
            val y = minOf(getY(a), getY(b))
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
