package app.compose.host

import app.adrenderer.callbacks.OnBackPressedCallback

// Function0 that stores a captured boolean into the target's enabled flag
// and then invokes the target's change callback, if one is set.
class FlagUpdateAction(private val target: OnBackPressedCallback, private val enabled: Boolean) : () -> Unit {
    override fun invoke() {
        // The flag is set first, so the callback already sees the new value.
        target.enabled = this.enabled
        target.dispatcher?.invoke()
    }
}
