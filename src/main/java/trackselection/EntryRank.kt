package trackselection

/** An entry's place in its list. */
class EntryRank(@JvmField val index: Int)
