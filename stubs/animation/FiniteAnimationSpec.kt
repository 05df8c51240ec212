// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package animation

/** An animation of finite length. */
interface FiniteAnimationSpec
