// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package runtime

/** The composer that composable functions receive. */
interface Composer
