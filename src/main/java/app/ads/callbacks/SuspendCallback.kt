/*
 * Runs a wrapped suspending function on an emitter's state and an input, and emits any non-null
 * ClosedMarker result back through that emitter with this callback as the source. invoke stores
 * the emitter and input in fields before calling invokeSuspend. When caseIndex is 0, inputs that
 * are not ClosedMarker are dropped.
 */
package app.ads.callbacks

import app.content.text.ClosedMarker
import app.flow.Emitter

class SuspendCallback(
    val function: suspend (Any?, Any?) -> Any?,
    val caseIndex: Int,
) {
    lateinit var emitter: Emitter
    var input: Any? = null

    suspend operator fun invoke(emitter: Emitter, input: Any?) {
        // Both fields must be set first because invokeSuspend reads them; reading the lateinit
        // emitter before any assignment throws.
        this.emitter = emitter
        this.input = input
        invokeSuspend()
    }

    suspend fun invokeSuspend() {
        val currentEmitter = emitter
        val currentInput = input

        if (caseIndex == 0) {
            // In this mode only ClosedMarker inputs are passed on
            if (currentInput !is ClosedMarker) {
                return
            }
            // A non-null result that is not a ClosedMarker fails this cast with a
            // ClassCastException.
            val result = function(currentEmitter.state, currentInput) as ClosedMarker?
            if (result != null) {
                currentEmitter.emit(this, result)
            }
        } else {
            val result = function(currentEmitter.state, currentInput) as ClosedMarker?
            if (result != null) {
                currentEmitter.emit(this, result)
            }
        }
    }
}
