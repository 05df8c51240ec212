// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package colors

/** Colour helpers. */
object ColorOps {
    @JvmStatic
    fun equalsColor(a: Long, b: Long): Boolean = a == b
}
