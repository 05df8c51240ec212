package ranking

/** Wraps an entry that carries a rank. */
class RankWrapper(@JvmField val entry: Entry) {
    class Entry(@JvmField val rank: Int)
}
