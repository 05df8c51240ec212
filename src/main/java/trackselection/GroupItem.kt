package trackselection

/** A track candidate of a group, ranked by its score; the best of a list is its maximum. */
class GroupItem(@JvmField val score: Int) : Comparable<GroupItem> {
    fun compareWith(other: GroupItem): Int = score.compareTo(other.score)
    override fun compareTo(other: GroupItem): Int = compareWith(other)
}
