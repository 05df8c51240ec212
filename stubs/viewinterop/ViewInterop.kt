// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package viewinterop

/** Hosts a view that [factory] builds inside the composition. */
object ViewInterop {
    @JvmStatic
    fun androidView(factory: (Any?) -> Any?, modifier: Any?, update: Any?, composer: runtime.Composer, changed: Int, defaults: Int) {
        val impl = composer as runtime.ComposerImpl
        factory(impl.consume(locals.AndroidLocals.CONTEXT))
    }
}
