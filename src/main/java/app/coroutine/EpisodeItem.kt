/*
 * Runs a suspend lambda that starts a DecoderLambda, built from the stored decoder and request, as
 * an async job on the immediate dispatcher and awaits its result. create copies the captured
 * values into a fresh instance whose p0 holds the scope, and invoke runs that copy from label 0;
 * if await suspends, label 1 makes the later resume rethrow any failure or return the awaited
 * value.
 */
package app.coroutine

import continuations.Continuation2
import dispatchers.DialogClickListener
import functions.Callbacks
import handlers.HandlerDispatcher
import intrinsics.SuspendMarker
import jobs.AdLogger
import jobs.CoroutineHelper
import jobs.CoroutineScopeRef
import jobs.DeferredResult
import lambdas.SuspendLambdaBase
import requests.RequestData
import results.ResultChecks
import values.AnalyticsEvents

class EpisodeItem (p1: StringDecoder, p2: Continuation2, p3: RequestData) : SuspendLambdaBase(2, p2), Callbacks {
    // Current state of the suspend state machine
    @JvmField
    var label: Int = 0

    @JvmField
    var p0: Any? = null

    @JvmField
    val p3: RequestData = p3

    @JvmField
    val p1: StringDecoder = p1

    override fun create(p0: Any?, p1: Continuation2): Continuation2 {
        // A fresh instance per run keeps label and p0 separate between runs.
        var continuation6 = EpisodeItem(this.p1, p1, p3)
        continuation6.p0 = p0
        return continuation6
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        var result = (create(p0 as CoroutineScopeRef, p1 as Continuation2) as EpisodeItem).invokeSuspend(
            AnalyticsEvents.INSTANCE)
        return result
    }

    override fun invokeSuspend(paramObject: Any?): Any? {
        var result = paramObject
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume the argument is the awaited outcome.
            ResultChecks.rethrowFailure(result)
        } else {
            ResultChecks.rethrowFailure(result)
            val scope = p0 as CoroutineScopeRef
            val helper = CoroutineHelper.INSTANCE
            val dispatcher = (DialogClickListener.dispatcher as HandlerDispatcher).immediate
            val request = p3
            val decoder = p1
            // Start the decoding work on the immediate dispatcher and wait for its result
            val deferred: DeferredResult = AdLogger.async(scope, dispatcher,
                DecoderLambda(decoder, null, request), 2)
            // Set before await so a resume enters the state 1 branch.
            label = 1
            result = deferred.await(this)
            if (result === suspended) {
                return suspended
            }
        }
        return result
    }
}
