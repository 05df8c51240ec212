// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package backhandler

/** A back callback that calls the latest handler held in [currentOnBack]. */
class BackHandlerCallback(@JvmField var enabled: Boolean, @JvmField val currentOnBack: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun handleOnBackPressed() {
        (currentOnBack as? () -> Unit)?.invoke()
    }
}
