package app.factory

/** A ring of [capacity] ints: adding past the capacity overwrites the oldest. */
class IntRingBuffer(val capacity: Int) {
    private val values = IntArray(capacity)
    private var start = 0
    var size = 0
        private set

    fun add(value: Int) {
        values[(start + size) % capacity] = value
        if (size < capacity) size++ else start = (start + 1) % capacity
    }

    /** The [index]th oldest value. */
    operator fun get(index: Int): Int {
        if (index !in 0 until size) throw IndexOutOfBoundsException("$index")
        return values[(start + index) % capacity]
    }
}
