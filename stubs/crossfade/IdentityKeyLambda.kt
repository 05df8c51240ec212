// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package crossfade

/** Keys a state by itself. */
class IdentityKeyLambda : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = state

    companion object {
        @JvmField val INSTANCE = IdentityKeyLambda()
    }
}
