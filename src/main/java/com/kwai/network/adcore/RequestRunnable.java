/*
 * Runnable that, when run, hands its target object and RequestTask to either ScheduleHelper's
 * result handler or its error handler, chosen by kind.
 */
package com.kwai.network.adcore;

public final class RequestRunnable implements Runnable {
    // Selects which of the two scheduled bodies runs.
    public final int kind;
    public final Object target;
    public final RequestTask request;

    /**
     * The target comes first and kind comes last in the constructor, even though kind is the first
     * field.
     */
    public RequestRunnable(Object obj, RequestTask requestTask, int i) {
        this.kind = i;
        this.target = obj;
        this.request = requestTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs handleResult; any other value, not only 1, runs handleError.
        switch (this.kind) {
            case 0:
                ScheduleHelper.handleResult(this.target, this.request);
                return;
            default:
                ScheduleHelper.handleError(this.target, this.request);
                return;
        }
    }
}
