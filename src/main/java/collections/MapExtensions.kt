package collections

/** Sizes for hash maps and sets. */
object MapExtensions {
    /** The capacity at which a hash map holds [expectedSize] entries without growing. */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
