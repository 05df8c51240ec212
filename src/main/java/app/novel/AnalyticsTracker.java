/*
 * A two-argument suspend lambda whose body hands the stored API call an EpisodeListener built
 * around the stored handler and the constant 1, then completes with the unit value. invoke casts
 * its value to DeviceInfoService, builds a fresh copy bound to the given completion, and runs that
 * copy's body. The value is otherwise ignored, and the body never suspends.
 */
package app.novel;

import app.device.DeviceInfoService;

import AnalyticsEvents.UnitValue;

public final class AnalyticsTracker extends app.coroutines.SuspendLambdaBase implements Callbacks.BinaryFunction {
    public final app.network.ApiCall callback;
    /**
     * Only the constructor sets this, always with a BookListHandler, which create and
     * invokeSuspend rely on when they cast it back.
     */
    public final Callbacks.ContentLambda handler;

    public AnalyticsTracker(app.network.ApiCall callback, app.novel.ui.BookListHandler handler, app.continuation.Continuation2 completion) {
        super(2, completion);
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final app.continuation.Continuation2 create(Object value, app.continuation.Continuation2 completion) {
        return new AnalyticsTracker(this.callback, (app.novel.ui.BookListHandler) this.handler, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AnalyticsTracker) create((DeviceInfoService) value, (app.continuation.Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        app.intrinsics.CoroutineSingletons coroutineSuspended = app.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        app.result.ResultUtils.checkResult($result);
        app.network.ApiCall apiCall = this.callback;
        if (apiCall != null) {
            // A null callback skips the call, but the lambda still completes normally with the
            // unit value.
            apiCall.call(new app.task2.EpisodeListener((app.novel.ui.BookListHandler) this.handler, 1));
        }
        return UnitValue.INSTANCE;
    }
}
