// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package textlayout

/** A font weight from 1 to 1000. */
class FontWeight(@JvmField val weight: Int) {
    companion object {
        @JvmField val NORMAL = FontWeight(400)
        @JvmField val BOLD = FontWeight(700)
    }
}
