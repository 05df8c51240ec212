// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package text

/** A font style: 0 normal, 1 italic. */
class FontStyle(@JvmField val value: Int)
