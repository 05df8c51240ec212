package app.imageloader;

import crash.report.CrashReporter;

/** Tells an image callback, by [kind]: 0 that its image has no cache slot. */
public final class CallbackTask implements Runnable {
    public final ImageCallback callback;
    public final int kind;

    public CallbackTask(ImageCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onError(new CrashReporter(21, null, "No cache slot for the image", null));
    }
}
