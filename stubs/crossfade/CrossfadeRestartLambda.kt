// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package crossfade

/** Recomposes a crossfade with the same arguments. */
class CrossfadeRestartLambda(
    @JvmField val targetState: Any?,
    @JvmField val modifier: Any?,
    @JvmField val animationSpec: Any?,
    @JvmField val content: Any?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val id: Int
)
