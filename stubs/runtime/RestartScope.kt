// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package runtime

/** The scope of a restart group; [updateBlock] recomposes it with the same arguments. */
class RestartScope {
    @JvmField
    var updateBlock: Any? = null
}
