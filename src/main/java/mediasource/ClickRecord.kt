package mediasource

/** Something that can be empty. */
interface ClickRecord {
    fun isEmpty(): Boolean
}
