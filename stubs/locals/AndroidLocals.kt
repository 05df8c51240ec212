// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package locals

/** The Android composition locals. */
object AndroidLocals {
    @JvmField val VIEW = CompositionLocal()
    @JvmField val CONTEXT = CompositionLocal()
    @JvmField val LIFECYCLE_OWNER = CompositionLocal()
}
