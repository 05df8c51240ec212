// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package composelambdas

import animation.FiniteAnimationSpec
import animation.Transition

/** The content of one crossfaded state. */
class CrossfadeItemContent(
    @JvmField val transition: Transition,
    @JvmField val changed: Int,
    @JvmField val animationSpec: FiniteAnimationSpec?,
    @JvmField val stateKey: Any?,
    @JvmField val content: ComposableLambda
)
