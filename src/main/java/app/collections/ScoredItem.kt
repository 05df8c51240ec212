package app.collections

/** An item with a score, and its order among items of the same score. */
class ScoredItem(@JvmField val score: Int, @JvmField val order: Int)
