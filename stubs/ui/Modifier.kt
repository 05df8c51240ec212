// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package ui

/** Decorates a layout node; [Companion] is the empty modifier. */
interface Modifier {
    companion object : Modifier
}
