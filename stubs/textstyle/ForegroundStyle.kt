// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package textstyle

/** A foreground colour, ARGB in a Long. */
class ForegroundStyle(private val argb: Long) {
    fun color(): Long = argb
}
