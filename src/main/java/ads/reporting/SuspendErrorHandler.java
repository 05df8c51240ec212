/*
 * Kotlin coroutine lambda of arity three whose state value chooses between printing a caught
 * Throwable and calling into a holder's field. invoke builds a fresh instance bound to the given
 * continuation, stores one argument in payload, then runs invokeSuspend at once. invokeSuspend
 * reads payload back and casts it by state, so it depends on invoke having set it first. States 0
 * to 2 print the stack trace and return Unit; any other state calls IIIHIIHHHI on the holder's
 * HHHHI field and returns null.
 */
package ads.reporting;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import HIHIIIHHHI.HHHI_2;

import HHHIHIIIIIHI.IIIHIIHHHI_2;

import IIIHIIHIHHHH.IIHIHIIH_2;

import HHHIIIHIHHI.HHHHI_2;

import java.util.Objects;

// Several merged suspend lambdas; {@code state} selects which body runs.
public final class SuspendErrorHandler extends SuspendLambda implements Function3 {
    /**
     * Set by invoke before invokeSuspend runs; it is a Throwable for states 0 to 2 and an
     * IIIHIIHHHI_2 otherwise, and the casts in invokeSuspend rely on that pairing.
     */
    public Object payload;
    /**
     * Fixed per instance and passed on to every instance invoke creates, so the chosen body
     * carries over to the run.
     */
    public final int state;

    /**
     * The arity goes to SuspendLambda; invoke always passes 3, matching the three arguments of
     * Function3.
     */
    public SuspendErrorHandler(int i, Continuation continuation, int state) {
        super(i, continuation);
        this.state = state;
    }

    /**
     * Each call works on its own new instance, so payloads from separate calls never overwrite one
     * another.
     */
    @Override
    public final Object invoke(Object scope, Object e, Object cont) {
        switch (this.state) {
            case 0:
                {
                    HHHI_2 coroutineScope = (HHHI_2) scope;
                    Throwable error = (Throwable) e;
                    Continuation continuation = (Continuation) cont;
                    SuspendErrorHandler errorHandler = new SuspendErrorHandler(3, continuation, 0);
                    errorHandler.payload = error;
                    // Passing Unit as the resume value gives throwOnFailure no failure to rethrow,
                    // so the body runs straight through.
                    return errorHandler.invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    HHHI_2 coroutineScope = (HHHI_2) scope;
                    Throwable error = (Throwable) e;
                    Continuation continuation = (Continuation) cont;
                    SuspendErrorHandler errorHandler = new SuspendErrorHandler(3, continuation, 1);
                    errorHandler.payload = error;
                    return errorHandler.invokeSuspend(Unit.INSTANCE);
                }
            case 2:
                {
                    HHHI_2 coroutineScope = (HHHI_2) scope;
                    Throwable error = (Throwable) e;
                    Continuation continuation = (Continuation) cont;
                    SuspendErrorHandler errorHandler = new SuspendErrorHandler(3, continuation, 2);
                    errorHandler.payload = error;
                    return errorHandler.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    // Any state other than 0, 1 or 2 lands here, and the first argument rather
                    // than the second becomes payload; the second argument's cast still throws
                    // ClassCastException on a wrong type.
                    IIIHIIHHHI_2 holder = (IIIHIIHHHI_2) scope;
                    IIHIHIIH_2 closedMarker = (IIHIHIIH_2) e;
                    Continuation continuation = (Continuation) cont;
                    SuspendErrorHandler errorHandler = new SuspendErrorHandler(3, continuation, 3);
                    errorHandler.payload = holder;
                    errorHandler.invokeSuspend(Unit.INSTANCE);
                    // The result of invokeSuspend is dropped and null is returned regardless of
                    // it.
                    return null;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.state) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows only when obj holds a failed Result; invoke always passes Unit, so
                    // the stack trace is printed.
                    ResultKt.throwOnFailure(obj);
                    ((Throwable) this.payload).printStackTrace();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    ((Throwable) this.payload).printStackTrace();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    ((Throwable) this.payload).printStackTrace();
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // requireNonNull throws NullPointerException if the call on HHHHI returns
                    // null; otherwise its value is discarded.
                    Objects.requireNonNull(((IIIHIIHHHI_2) this.payload).HHHHI.IIIHIIHHHI(HHHHI_2.IHIHHHIH));
                    return null;
                }
        }
    }
}
