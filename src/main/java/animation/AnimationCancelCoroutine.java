/*
 * A two-argument suspend lambda that stops each value in the animator's map and then empties the
 * map. It finishes in one pass without suspending and returns UnitValue.INSTANCE. A fresh copy is
 * made for every call through invoke.
 */
package animation;

import services.DeviceInfoService;

import functions.BinaryFunction;

import values.UnitValue;

import io.bidmachine.rendering.internal.animation.a;
import io.bidmachine.rendering.internal.animation.i;

import java.util.Map;
import java.util.Set;

import intrinsics.CoroutineSingletons;

import results.ResultUtils;

public final class AnimationCancelCoroutine extends continuations.SuspendLambdaBase implements BinaryFunction<DeviceInfoService, coroutines.Continuation2<? super UnitValue>, Object> {

    public final i animator;

    public AnimationCancelCoroutine(i animationManager, coroutines.Continuation2<? super AnimationCancelCoroutine> continuation) {
        // The 2 is the lambda's arity and matches the two arguments that BinaryFunction.invoke
        // takes.
        super(2, continuation);
        this.animator = animationManager;
    }

    @Override
    public final coroutines.Continuation2<UnitValue> create(Object value, coroutines.Continuation2<?> continuation) {
        // The value argument is ignored, so the new instance keeps only the animator and the
        // caller's continuation.
        AnimationCancelCoroutine animationCancelCoroutine = new AnimationCancelCoroutine(this.animator, continuation);
        return animationCancelCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is built for each call and its body is run at once with
        // UnitValue.INSTANCE as the resume value.
        return ((AnimationCancelCoroutine) create(scope, (coroutines.Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // Cancels every running animation, then forgets them all
        for (Map.Entry entry : (Set<Map.Entry>) i.a(this.animator).entrySet()) {
            ((a) entry.getValue()).a();
        }
        // Clearing comes after the loop because removing entries while iterating the entry set
        // would throw ConcurrentModificationException.
        i.a(this.animator).clear();
        return UnitValue.INSTANCE;
    }
}
