// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package snapshots

/** The iterator of a [StateList]. */
class StateListIterator(private val inner: MutableListIterator<Any?>) : MutableListIterator<Any?> by inner
