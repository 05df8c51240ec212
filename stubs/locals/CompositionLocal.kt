// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package locals

/** A value that composition provides by key, with a default. */
class CompositionLocal(@JvmField val defaultValue: Any? = null)
