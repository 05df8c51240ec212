package trackselection

/** A track candidate of a group, ranked by its score. */
class EpisodeItem(@JvmField val score: Int) {
    fun compareWith(other: EpisodeItem): Int = score.compareTo(other.score)
}
