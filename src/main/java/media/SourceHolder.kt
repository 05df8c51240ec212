package media

/** One media source of a playlist: its [uid], the index of its first window and its periods in use. */
class SourceHolder(@JvmField val uid: Any) {
    @JvmField
    var firstWindowIndex: Int = 0

    @JvmField
    val activePeriods: MutableList<Any?> = ArrayList()
}
