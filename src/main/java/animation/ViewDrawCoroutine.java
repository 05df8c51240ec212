/*
 * A two-argument suspend lambda that calls the held renderer's c method and returns whatever that
 * call returns. It runs in one pass, and every call through invoke gets its own copy that shares
 * the same renderer.
 */
package animation;

import services.DeviceInfoService;

import functions.BinaryFunction;

import values.UnitValue;

import io.bidmachine.rendering.internal.d;

import intrinsics.CoroutineSingletons;

import results.ResultUtils;

public final class ViewDrawCoroutine extends continuations.SuspendLambdaBase implements BinaryFunction<DeviceInfoService, coroutines.Continuation2<? super UnitValue>, Object> {

    public final d renderer;

    public ViewDrawCoroutine(d renderer, coroutines.Continuation2<? super ViewDrawCoroutine> continuation) {
        // The 2 is the lambda's arity and matches BinaryFunction's two arguments.
        super(2, continuation);
        this.renderer = renderer;
    }

    @Override
    public final coroutines.Continuation2<UnitValue> create(Object value, coroutines.Continuation2<?> continuation) {
        ViewDrawCoroutine viewDrawCoroutine = new ViewDrawCoroutine(this.renderer, continuation);
        return viewDrawCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is built for each call, its scope argument is dropped by create, and its
        // body runs at once with UnitValue.INSTANCE.
        return ((ViewDrawCoroutine) create(scope, (coroutines.Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The return value of c goes straight back to the caller, so any suspension marker it
        // returns is passed through unchanged.
        return this.renderer.c();
    }
}
