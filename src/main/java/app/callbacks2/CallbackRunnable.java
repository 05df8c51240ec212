/*
 * A Runnable that delivers a stored CrashReporter result to a ResultCallback's onSuccess, meant to
 * be posted to a Handler so delivery happens on that handler's thread.
 */
package app.callbacks2;

import crash.report.CrashReporter;

public final class CallbackRunnable implements Runnable {
    public final int mode;
    public final ResultCallback callback;
    public final CrashReporter result;

    public CallbackRunnable(ResultCallback callback, CrashReporter result, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.result = result;
    }
    @Override
    public final void run() {
        // Both branches call onSuccess identically, so the mode value does not change behaviour.
        switch (mode) {
            case 0:
                callback.onSuccess(result);
                break;
            default:
                callback.onSuccess(result);
                break;
        }
    }
}
