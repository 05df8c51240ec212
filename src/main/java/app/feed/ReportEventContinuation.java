/*
 * Implements a two-argument suspend lambda. When it runs in a coroutine scope, it passes an
 * AdConfig3 built with 19 to the held ApiCall through dispatch and completes with Unit without
 * suspending.
 */
package app.feed;

import app.net.ApiCall;
import app.tasks4.AdConfig3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReportEventContinuation extends SuspendLambda implements Function2 {
    public final ApiCall listener;

    public ReportEventContinuation(ApiCall listener, Continuation completion) {
        super(2, completion);
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object arg0, Continuation completion) {
        // Only the listener is copied into the new instance bound to the given continuation; the
        // scope argument is not kept.
        return new ReportEventContinuation(this.listener, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke creates a fresh copy for the given scope and continuation and runs it at once
        // with Unit as the starting result, so every call gets its own instance.
        return ((ReportEventContinuation) this.create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApiCall target = this.listener;
        // A null listener skips the dispatch, and the lambda still completes normally with Unit.
        if (target != null) {
            target.dispatch(new AdConfig3(19));
        }

        return Unit.INSTANCE;
    }
}
