// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package textlayout

/** Node group helpers of the layout. */
object LayoutNodeHelpers {
    @JvmStatic
    fun invokeMaterializer(changed: Int, materializer: Any?, updater: runtime.NodeUpdater, composer: runtime.Composer, key: Int) {
        (composer as runtime.ComposerImpl).startReplaceableGroup(key)
    }

    @JvmStatic
    fun endNodeGroups(composer: runtime.Composer, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {
        val impl = composer as runtime.ComposerImpl
        impl.end(false)
        impl.end(false)
        impl.end(true)
        impl.end(false)
        impl.nodeExpected = false
    }
}
