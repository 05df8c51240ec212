// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package layout

/** Measure policies of a box. */
object BoxLayout {
    @JvmStatic
    fun rememberMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean, composer: runtime.Composer): Any =
        listOf(alignment, propagateMinConstraints)
}
