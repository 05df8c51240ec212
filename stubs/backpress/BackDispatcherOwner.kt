// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package backpress

/** Owns a back-press dispatcher. */
interface BackDispatcherOwner {
    fun getOnBackPressedDispatcher(): Any?
}
