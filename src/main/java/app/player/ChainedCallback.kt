package app.player

import app.callbacks.Callbacks

/** Runs the earlier configuration callback ([previous], when there is one), then [next], on the same value. */
class ChainedCallback(
    private val kind: Int,
    private val previous: Callbacks.ContentLambda?,
    private val next: Callbacks.ContentLambda
) : Callbacks.ContentLambda {
    override fun invoke(value: Any?): Any? {
        previous?.invoke(value)
        next.invoke(value)
        return Unit
    }
}
