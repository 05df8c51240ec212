// Stand-in for Jetpack Compose runtime/ui internals (made-up names in the merged classes); composes nothing. Called members only.
package animation

/** Remembers a transition per call site and moves it to [targetState]. */
object Transitions {
    @JvmStatic
    fun updateTransition(targetState: Any?, label: String?, composer: runtime.Composer, changed: Int, defaults: Int): Transition {
        val impl = composer as runtime.ComposerImpl
        var transition = impl.rememberedValue()
        if (transition === runtime.ComposerDefaults.EMPTY) {
            transition = Transition(targetState)
            impl.updateRememberedValue(transition)
        }
        (transition as Transition).animateTo(targetState)
        return transition
    }
}
