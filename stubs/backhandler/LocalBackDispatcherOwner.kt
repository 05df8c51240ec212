// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package backhandler

import locals.CompositionLocal

/** The composition local of the back dispatcher owner. */
object LocalBackDispatcherOwner {
    @JvmField val LOCAL = CompositionLocal()
}
