// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package runtime

/** Updates the node that [composer] is emitting. */
class NodeUpdater(@JvmField val composer: Composer)
