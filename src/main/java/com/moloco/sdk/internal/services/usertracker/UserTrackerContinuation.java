/*
 * Carries the resumption state for the owner's trackUser call, which is re-entered with this same
 * object each time invokeSuspend runs.
 */
package com.moloco.sdk.internal.services.usertracker;

import continuation.Continuation2;

public final class UserTrackerContinuation extends coroutine.ContinuationState {
    public Object state;
    public Object savedValue;
    public Object result;
    public int label;
    public final UserTracker owner;

    public UserTrackerContinuation(UserTracker owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label and keeps its lower bits, so trackUser receives the flagged
        // value along with the stored result.
        this.label |= Integer.MIN_VALUE;
        return owner.trackUser(this);
    }
}
