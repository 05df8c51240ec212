// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package backhandler

/** Sets the enabled flag of [callback]. */
class EnabledUpdater(@JvmField val callback: BackHandlerCallback, @JvmField val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        callback.enabled = enabled
    }
}
