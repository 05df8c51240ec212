package loader

/** Something that gives back what it holds when it is no longer needed. */
interface Releasable {
    fun release()
}
