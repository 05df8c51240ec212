/*
 * Keeps the state of one suspended call to the animator's seven-argument b method, with the same
 * fields as the hide counterpart. When resumed, it re-enters b with itself as the continuation.
 */
package animation;

import android.view.View;

import io.bidmachine.rendering.internal.animation.a;
import io.bidmachine.rendering.internal.animation.i;
import io.bidmachine.rendering.model.AnimationEventType;

public final class ShowAnimationContinuation extends continuations.ContinuationState {

    public AnimationEventType eventType;
    public View view;
    public a animation;
    public Runnable onStart;
    public Runnable onEnd;
    public boolean isRunning;
    public Object result;
    public int label;
    public final i animator;

    public ShowAnimationContinuation(i animationManager, coroutines.Continuation2<? super Boolean> continuation) {
        super(continuation);
        this.animator = animationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored before re-entry so that b can read it from result.
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.animator.b(null, null, false, false, null, null, this);
    }
}
