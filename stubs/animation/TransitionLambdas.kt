// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package animation

/** True for a state that is not [transition]'s target. */
class TransitionLambdas(@JvmField val transition: Transition, @JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = state != transition.targetStateHolder.value
}
