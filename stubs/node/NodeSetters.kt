// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package node

/** Setters of a layout node. */
object NodeSetters {
    @JvmField val CONSTRUCTOR: Any = Any()
    @JvmField val SET_MEASURE_POLICY: Any = Any()
    @JvmField val SET_DENSITY: Any = Any()
    @JvmField val SET_LAYOUT_DIRECTION: Any = Any()
}
