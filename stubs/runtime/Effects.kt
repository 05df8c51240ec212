// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package runtime

import snapshots.StateList

/** Effects and node updates of the composer. */
object Effects {
    /** A holder whose value is the latest [value]. */
    @JvmStatic
    fun rememberUpdated(value: Any?, composer: Composer): Any? = value

    @JvmStatic
    fun sideEffect(effect: () -> Unit, composer: Composer) = effect()

    @JvmStatic
    fun disposableEffect(key1: Any?, key2: Any?, effect: (Any?) -> Any?, composer: Composer) {
        effect(null)
    }

    @JvmStatic
    fun mutableStateList(): StateList = StateList()

    @JvmStatic
    fun invalidApplier() {
        throw IllegalStateException("Invalid applier")
    }

    @JvmStatic
    fun updateNode(setter: Any?, composer: Composer, value: Any?) {}
}
