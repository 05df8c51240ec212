package adcheck

/** The ids of an ad check, in the order they are printed. */
class AdCheckIds(@JvmField val ids: IntArray)
