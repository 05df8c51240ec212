package app.flags

import android.util.SparseBooleanArray

/** A fixed set of int flags, taken from the builder's array. */
class FlagSnapshot(private val flags: SparseBooleanArray) {
    fun contains(flag: Int): Boolean = flags.get(flag)
    fun size(): Int = flags.size()
    fun get(index: Int): Int = flags.keyAt(index)
}
