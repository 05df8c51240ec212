// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package composelambdas

/** Recomposes a crossfade transition with the same arguments. */
class CrossfadeRestart(
    @JvmField val transition: Any?,
    @JvmField val modifier: Any?,
    @JvmField val animationSpec: Any?,
    @JvmField val contentKey: Any?,
    @JvmField val content: Any?,
    @JvmField val changed: Int,
    @JvmField val id: Int
)
