// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package animation

/** A transition from its current state to [targetStateHolder]'s value; settles at once. */
class Transition(initial: Any?) {
    private var current: Any? = initial

    @JvmField
    val targetStateHolder = TargetState(initial)

    fun getCurrentState(): Any? = current

    fun animateTo(target: Any?) {
        targetStateHolder.value = target
        current = target
    }
}
