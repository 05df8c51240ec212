package pointer

/** A pointer's id, as a key in a hit path. */
data class PointerKey(@JvmField val value: Long)
