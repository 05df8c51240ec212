package recycle

/** Clears an object's state before its pool takes it back. */
interface Resetter {
    fun reset(o: Any?)
}
