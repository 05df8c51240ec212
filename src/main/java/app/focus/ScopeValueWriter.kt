package app.focus

import androidx.compose.runtime.MutableState
import app.ads.listener.AdEventSource
import app.ads.listener.AdProcessor
import app.coroutine2.ScopeHolder

class ScopeValueWriter(val valueHolder: MutableState<Any?>) : AdEventSource {

    /**
     * Reads the value for [ScopeHolder.scope] from the scope and stores it in the value holder.
     * @param scope The scope to read from.
     */
    override fun addListener(scope: AdProcessor) {
        // This replaces any earlier holder value with the result of calling scope on
        // ScopeHolder.scope.
        valueHolder.value = scope(ScopeHolder.scope)
    }

}
