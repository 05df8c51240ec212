/*
 * A two-argument suspend lambda whose body wraps the stored message in a NovelZjContentCallback
 * and hands it to the stored API call. invoke casts its value to DeviceInfoService, copies the
 * lambda with the new completion, and runs the copy without suspending. Its result depends on the
 * callback: the unit value once the callback has been handed the wrapper, null when there is no
 * callback.
 */
package app.novel;

import app.device.DeviceInfoService;

import AnalyticsEvents.UnitValue;

public final class SendPingLambda extends app.coroutines.SuspendLambdaBase implements Callbacks.BinaryFunction {
    public final app.network.ApiCall callback;
    public final Callbacks.ContentLambda message;

    public SendPingLambda(app.network.ApiCall callback, Callbacks.ContentLambda message, app.continuation.Continuation2 completion) {
        super(2, completion);
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final app.continuation.Continuation2 create(Object value, app.continuation.Continuation2 completion) {
        return new SendPingLambda(this.callback, this.message, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value must be a DeviceInfoService or the cast throws; create then discards it.
        return ((SendPingLambda) create((DeviceInfoService) value, (app.continuation.Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        app.intrinsics.CoroutineSingletons coroutineSuspended = app.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.result.ResultUtils.checkResult($result);
        app.network.ApiCall apiCall = this.callback;
        // The other send lambdas return the unit value whether or not a callback exists; this one
        // returns null when it is missing.
        UnitValue result;
        if (apiCall != null) {
            apiCall.call(new NovelZjContentCallback(this.message));
            result = UnitValue.INSTANCE;
        } else {
            // no callback: nothing was sent
            result = null;
        }
        return result;
    }
}
