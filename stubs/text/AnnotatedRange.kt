// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package text

/** An annotation [item] over the characters [start] until [end]. */
class AnnotatedRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int)
