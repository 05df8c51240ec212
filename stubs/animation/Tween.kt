// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package animation

/** A tween of [durationMillis] after [delayMillis]. */
class Tween(@JvmField val durationMillis: Int, @JvmField val delayMillis: Int) : FiniteAnimationSpec
