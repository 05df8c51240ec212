/*
 * Implements a two-argument suspend lambda that carries a listener, an event id and a payload.
 * When run in a coroutine scope, it builds a NestedBitSet from the id, the payload and the fixed
 * value 7 and passes it to the listener's dispatch. It then completes with Unit without
 * suspending.
 */
package app.feed;

import app.net.ApiCall;
import app.queue.NestedBitSet;

import IHIIHIHHHHIH.HHHI_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TrackEventContinuation extends SuspendLambda implements Function2 {
    public final ApiCall listener;
    public final long eventId;
    public final HHHI_2 payload;

    public TrackEventContinuation(ApiCall listenerIn, long eventId, HHHI_2 payload, Continuation completion) {
        super(2, completion);
        this.listener = listenerIn;
        this.eventId = eventId;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object arg0, Continuation completion) {
        // The new instance copies the listener, id and payload and is bound to the given
        // continuation; the scope argument is ignored.
        return new TrackEventContinuation(this.listener, this.eventId, this.payload, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call makes a fresh instance and runs it straight away with Unit, returning whatever
        // its body returns.
        return ((TrackEventContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the result is rethrown before any event is built.
        ResultKt.throwOnFailure(result);
        ApiCall target = this.listener;
        if (target != null) {
            // The event is built only when a listener exists, so a null listener means no
            // NestedBitSet is created.
            target.dispatch(new NestedBitSet(this.eventId, payload, 7));
        }

        return Unit.INSTANCE;
    }
}
