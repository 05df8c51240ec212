/*
 * Continuation state for TaggedHolder.awaitSession. It holds the owner, a label and the last
 * result. On resumption it records the value, sets the label's sign bit and calls awaitSession on
 * the owner with a null first argument and itself.
 */
package continuation2;

import ads.mediation.TaggedHolder;

import contexts.Continuation2;

import coroutine.ContinuationState;

public final class TransformContinuation extends ContinuationState {
    public int label;

    public Object result;

    public final TaggedHolder owner;
    public TransformContinuation(TaggedHolder taggedHolder, Continuation2 continuation) {
        super(continuation);
        owner = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        label |= Integer.MIN_VALUE;
        return owner.awaitSession(null, this);
    }
}
