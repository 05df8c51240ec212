/*
 * A two-argument suspend lambda whose body hands the stored API call a ViewTracker built from the
 * stored MraidBridge and the constant 1, then completes with the unit value. invoke casts its
 * value to DeviceInfoService, builds a copy through create with the new completion, and runs the
 * copy's body at once. The body never suspends and does not use the value.
 */
package app.novel;

import app.device.DeviceInfoService;

import app.novel.ui.MraidBridge;

import AnalyticsEvents.UnitValue;

public final class SendFrameLambda extends app.coroutines.SuspendLambdaBase implements Callbacks.BinaryFunction {
    public final app.network.ApiCall callback;
    /**
     * Typed as ContentLambda, but the constructor only accepts a MraidBridge, so the casts in
     * create and invokeSuspend hold.
     */
    public final Callbacks.ContentLambda frame;

    public SendFrameLambda(app.network.ApiCall callback, MraidBridge frame, app.continuation.Continuation2 completion) {
        super(2, completion);
        this.callback = callback;
        this.frame = frame;
    }

    @Override
    public final app.continuation.Continuation2 create(Object value, app.continuation.Continuation2 completion) {
        return new SendFrameLambda(this.callback, (MraidBridge) this.frame, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SendFrameLambda) create((DeviceInfoService) value, (app.continuation.Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        app.intrinsics.CoroutineSingletons coroutineSuspended = app.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.result.ResultUtils.checkResult($result);
        app.network.ApiCall apiCall = this.callback;
        // A missing callback skips the ViewTracker, but the lambda still returns the unit value.
        if (apiCall != null) {
            apiCall.call(new app.task2.ViewTracker((MraidBridge) this.frame, 1));
        }
        return UnitValue.INSTANCE;
    }
}
