/*
 * A two-argument suspend lambda whose body wraps the stored message in a NovelListCallback and
 * passes it to the stored API call, finishing with the unit value. invoke casts its value to
 * DeviceInfoService, copies the lambda with the new completion, and runs the copy without
 * suspending.
 */
package app.novel;

import app.device.DeviceInfoService;

import AnalyticsEvents.UnitValue;

public final class SendTextLambda extends app.coroutines.SuspendLambdaBase implements Callbacks.BinaryFunction {
    public final app.network.ApiCall callback;
    public final Callbacks.ContentLambda message;

    public SendTextLambda(app.network.ApiCall callback, Callbacks.ContentLambda message, app.continuation.Continuation2 completion) {
        super(2, completion);
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final app.continuation.Continuation2 create(Object value, app.continuation.Continuation2 completion) {
        return new SendTextLambda(this.callback, this.message, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast throws for anything that is not a DeviceInfoService; create ignores the value
        // afterwards.
        return ((SendTextLambda) create((DeviceInfoService) value, (app.continuation.Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        app.intrinsics.CoroutineSingletons coroutineSuspended = app.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.result.ResultUtils.checkResult($result);
        app.network.ApiCall apiCall = this.callback;
        // When no callback is set nothing is sent, and the unit value is returned anyway.
        if (apiCall != null) {
            apiCall.call(new NovelListCallback(this.message));
        }
        return UnitValue.INSTANCE;
    }
}
