package app.runner;

/** Hands a slot's playback event to its registered callback on the main thread; kind 2 is a skip. */
public final class AdHost implements Runnable {
    public final CallbackHolder holder;
    public final int kind;

    public AdHost(CallbackHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A skipped ad ends its full-screen show, so the dismiss callback is told.
        DismissCallback callback = holder.dismissRef.get();
        if (callback != null) {
            callback.dismiss();
        }
    }
}
