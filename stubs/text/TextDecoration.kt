// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package text

/** Text decorations as a mask: 1 underline, 2 line-through. */
class TextDecoration(@JvmField val mask: Int)
