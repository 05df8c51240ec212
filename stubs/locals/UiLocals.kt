// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package locals

/** The ui composition locals. */
object UiLocals {
    @JvmField val DENSITY = CompositionLocal()
    @JvmField val LAYOUT_DIRECTION = CompositionLocal(layout.LayoutDirection.Ltr)
}
