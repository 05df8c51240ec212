/*
 * A two-argument suspend lambda that, when run, passes a UserInfoLoggingCallback wrapping the
 * stored lambda to the stored ApiCall. It differs from SendEventAltCoroutine only in that callback
 * type. invoke creates a continuation-bound copy and runs it at once; the result is always the
 * unit value.
 */
package app.billing2;

import Callbacks.BinaryFunction;
import Callbacks.ContentLambda;

import AnalyticsEvents.UnitValue;

import app.base.SuspendLambdaBase;
import app.coroutines.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.network.ApiCall;
import app.scope.CoroutineScopeRef;
import app.util.ResultUtils;

public final class SendEventCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final ApiCall callback;
    public final ContentLambda source;
    public SendEventCoroutine(ApiCall apiCall, ContentLambda source, Continuation2 continuation) {
        super(2, continuation);
        this.callback = apiCall;
        this.source = source;
    }
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new SendEventCoroutine(callback, source, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScopeRef makes this cast throw.
        return ((SendEventCoroutine) create((CoroutineScopeRef) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ApiCall apiCall = this.callback;
        // A null ApiCall leaves the source lambda unused.
        if (apiCall != null) {
            apiCall.execute(new UserInfoLoggingCallback(source));
        }
        return UnitValue.INSTANCE;
    }
}
