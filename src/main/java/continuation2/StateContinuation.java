/*
 * Continuation state for TaggedHolder.runBuilder. It keeps the owning holder, a coroutine scope
 * slot and the last result. On resumption it records the value, sets the label's sign bit and
 * calls runBuilder on that same holder with itself.
 */
package continuation2;

import ads.mediation.TaggedHolder;

import contexts.Continuation2;

import coroutine.ContinuationState;

import jobs.CoroutineScopeRef;

public final class StateContinuation extends ContinuationState {
    public int label;

    public CoroutineScopeRef context;

    public Object result;

    /**
     * This is fixed at construction, so resumption always re-enters the holder that created this
     * state.
     */
    public final TaggedHolder owner;
    public StateContinuation(TaggedHolder taggedHolder, Continuation2 continuation) {
        super(continuation);
        owner = taggedHolder;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        label |= Integer.MIN_VALUE;
        return owner.runBuilder(this);
    }
}
