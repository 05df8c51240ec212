package threadmap

/** Shared thread maps. */
object ThreadMaps {
    @JvmField
    val EMPTY = ThreadMap(LongArray(0), arrayOfNulls(0))
}
