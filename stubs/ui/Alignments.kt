// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package ui

/** Alignments of a child in a box. */
object Alignments {
    @JvmField val TOP_START: Any = "TopStart"
}
