/*
 * A two-argument suspend lambda that, when run, gives the stored ApiCall an AdListener2 built from
 * the stored lambda. invoke creates a copy bound to the supplied continuation and runs its body
 * immediately with the unit value. Nothing suspends, so the result is always the unit value.
 */
package app.billing2;

import Callbacks.BinaryFunction;
import Callbacks.ContentLambda;

import AnalyticsEvents.UnitValue;

import app.ads.AdListener2;
import app.base.SuspendLambdaBase;
import app.callbacks.MultiCaseLambda;
import app.coroutines.Continuation2;
import app.coroutines.CoroutineSingletons;
import app.network.ApiCall;
import app.scope.CoroutineScopeRef;
import app.util.ResultUtils;

public final class LoadStateCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final ApiCall callback;
    /**
     * Declared as ContentLambda but only ever assigned a MultiCaseLambda by the constructor, so
     * the later casts back to MultiCaseLambda cannot fail.
     */
    public final ContentLambda state;
    public LoadStateCoroutine(ApiCall apiCall, MultiCaseLambda contentLambda, Continuation2 continuation) {
        super(2, continuation);
        this.callback = apiCall;
        this.state = contentLambda;
    }
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The copy shares the same callback and lambda; only the continuation differs.
        return new LoadStateCoroutine(callback, (MultiCaseLambda) state, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadStateCoroutine) create((CoroutineScopeRef) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ApiCall apiCall = this.callback;
        if (apiCall != null) {
            // The fixed value 22 is passed through to AdListener2 unchanged; a null ApiCall skips
            // this call.
            apiCall.execute(new AdListener2((MultiCaseLambda) state, 22));
        }
        return UnitValue.INSTANCE;
    }
}
