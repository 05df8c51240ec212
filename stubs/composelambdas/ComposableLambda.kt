// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package composelambdas

/** A composable body: called with the composer and the changed flags. */
open class ComposableLambda(@JvmField val key: Int, @JvmField val block: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = null
}
