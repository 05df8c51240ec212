/*
 * Implements a three-argument suspend lambda whose body does no work. invoke casts its arguments
 * to a CloudDbHelper, a value whose long field is read, and a continuation, then starts a fresh
 * instance bound to that continuation, which finishes at once with Unit.
 */
package app.coroutine2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class Function3ContentLambda extends SuspendLambda implements Function3 {

    public Function3ContentLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the incoming result holds a failure; otherwise the body
        // returns Unit straight away and never suspends.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object owner, Object value, Object completion) {
        CloudDbHelper helper = (CloudDbHelper) owner;
        long rawValue = ((IIHIHIH.HIIHHHIHHIIHH_2) value).IHIHHHIH;
        Continuation continuation = (Continuation) completion;
        // The new instance is built with arity 3 and the caller's continuation and is started with
        // Unit as its first result.
        return new Function3ContentLambda(3, continuation).invokeSuspend(Unit.INSTANCE);
    }
}
