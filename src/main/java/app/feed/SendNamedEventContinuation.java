/*
 * Implements a two-argument suspend lambda that carries a listener, an event id, a name and a data
 * object. When run in a coroutine scope, it wraps the three values in a DramaLoadTask and hands it
 * to the listener's dispatch. It then completes with Unit without suspending.
 */
package app.feed;

import app.auxiliary.cache.DramaLoadTask;
import app.net.ApiCall;

import IHIIHIHHHHIH.HHHI_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendNamedEventContinuation extends SuspendLambda implements Function2 {
    public final ApiCall listener;
    public final long eventId;
    public final String name;
    public final HHHI_2 data;

    public SendNamedEventContinuation(ApiCall listener, long eventId, String name, HHHI_2 data, Continuation completion) {
        super(2, completion);
        this.listener = listener;
        this.eventId = eventId;
        this.name = name;
        this.data = data;
    }

    @Override
    public final Continuation create(Object arg0, Continuation completion) {
        // All four captured values are copied unchanged into the new instance, and only the
        // continuation differs, so each run sees the same id, name and data.
        return new SendNamedEventContinuation(this.listener, this.eventId,
                this.name, this.data, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is cast but not stored; the fresh instance is run at once with Unit,
        // and its result is returned to the caller.
        return ((SendNamedEventContinuation) this.create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before any dispatch can happen.
        ResultKt.throwOnFailure(result);
        ApiCall target = this.listener;
        // Without a listener nothing is sent, and the lambda still returns Unit.
        if (target != null) {
            target.dispatch(new DramaLoadTask(this.eventId, this.name, this.data));
        }

        return Unit.INSTANCE;
    }
}
