// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package textstyle

/** Builds foreground styles. */
object ForegroundStyles {
    @JvmStatic
    fun from(color: Long): ForegroundStyle = ForegroundStyle(color)
}
