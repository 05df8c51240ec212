// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package layout

/** A back-handler registration: adds [callback] to [dispatcher] for [lifecycleOwner]. */
class EffectLambdas(@JvmField val id: Int, @JvmField val dispatcher: Any?, @JvmField val lifecycleOwner: Any?, @JvmField val callback: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = null
}
