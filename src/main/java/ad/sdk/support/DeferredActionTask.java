package ad.sdk.support;

import app.ads.dispatch.AdRequestHandler;
import app.callbacks2.ResultCallback;
import app.callbacks2.TimedAdLoader;

import java.util.ArrayList;

/**
 * Hands the items of an ad check to the loader on the main thread; the loader reports to the
 * callback there.
 */
public final class DeferredActionTask implements Runnable {
    public final TimedAdLoader loader;
    public final ArrayList items;
    public final AdRequestHandler request;
    public final ResultCallback callback;
    public final int kind;

    public DeferredActionTask(TimedAdLoader loader, ArrayList items, AdRequestHandler request, ResultCallback callback,
            int kind) {
        this.loader = loader;
        this.items = items;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        loader.postResult(callback, null);
    }
}
