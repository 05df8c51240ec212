/*
 * Continuation state for AdLogger.runAfter. On resumption it stores the value it was given, flags
 * its label and calls runAfter again, passing a null first argument and itself.
 */
package continuation2;

import contexts.Continuation2;

import coroutine.ContinuationState;

import logging.AdLogger;

public final class AfterContinuation extends ContinuationState {
    public int label;

    public Object result;

    public AfterContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit and keeps the low bits, so a label of 2 becomes Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return AdLogger.runAfter(null, this);
    }
}
