// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package backhandler

/** Recomposes a back handler with the same arguments. */
class BackHandlerRestart(
    @JvmField val enabled: Boolean,
    @JvmField val onBackPressed: () -> Unit,
    @JvmField val changed: Int
)
