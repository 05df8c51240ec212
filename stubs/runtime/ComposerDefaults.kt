// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package runtime

/** Marks a remembered slot that was never written. */
object ComposerDefaults {
    @JvmField
    val EMPTY: Any = Any()
}
