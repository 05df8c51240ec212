package app.callbacks

/** Map builders. */
object MapUtils {
    /** The pairs as an ordered map; a later pair with the same key replaces the earlier value. */
    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)

    /** The initial capacity of a hash map that holds [expectedSize] entries without growing. */
    @JvmStatic
    fun capacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
