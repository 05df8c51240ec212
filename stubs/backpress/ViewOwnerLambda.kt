// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package backpress

/** The view itself when it owns a back dispatcher, or null. */
class ViewOwnerLambda : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? = view as? BackDispatcherOwner

    companion object {
        @JvmField val INSTANCE = ViewOwnerLambda()
    }
}
