/*
 * A two-argument suspend lambda that, when run, hands a GoogleUserCallback wrapping the stored
 * target function to the stored ApiCall. invoke builds a fresh copy bound to the given
 * continuation through create, then runs its body at once with the unit value. The body has no
 * suspension point and always returns the unit value.
 */
package app.billing2;

import Callbacks.BinaryFunction;

import AnalyticsEvents.UnitValue;

import app.base.SuspendLambdaBase;
import app.coroutines.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.network.ApiCall;
import app.scope.CoroutineScopeRef;
import app.util.ResultUtils;

public final class ForwardCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final ApiCall callback;
    public final BinaryFunction target;
    public ForwardCoroutine(ApiCall callback, BinaryFunction binaryFunction, Continuation2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.target = binaryFunction;
    }
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The first argument is ignored; every copy reuses the same callback and target
        // references.
        return new ForwardCoroutine(callback, target, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScopeRef, so any other type throws
        // ClassCastException.
        return ((ForwardCoroutine) create((CoroutineScopeRef) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ApiCall apiCall = this.callback;
        // With no ApiCall the body does nothing but still completes normally.
        if (apiCall != null) {
            apiCall.execute(new GoogleUserCallback(target));
        }
        return UnitValue.INSTANCE;
    }
}
