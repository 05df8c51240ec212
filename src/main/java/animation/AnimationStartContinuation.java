/*
 * Keeps the state of one suspended call to the animator's five-argument a method, with fields for
 * the event, view, animation, result and label. When resumed, it calls that method again and
 * passes itself as the continuation.
 */
package animation;

import android.view.View;

import io.bidmachine.rendering.internal.animation.a;
import io.bidmachine.rendering.internal.animation.i;
import io.bidmachine.rendering.model.AnimationEventType;

public final class AnimationStartContinuation extends continuations.ContinuationState {

    public AnimationEventType animationEvent;
    public View view;
    public a animation;
    public Object result;
    public int label;
    public final i animator;

    public AnimationStartContinuation(i animationManager, coroutines.Continuation2<? super Boolean> continuation) {
        super(continuation);
        this.animator = animationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored before re-entry so that the animator's method can read it
        // from result.
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.animator.a(null, null, null, false, this);
    }
}
