/*
 * Bridges result and error notifications to a ResultCallback by posting them to the
 * TimedAdLoader's main-looper Handler, so every notification reaches the callback on the main
 * thread rather than the notifying thread.
 */
package app.callbacks2;

import app.ads.dispatch.AdSelectedEvent;
import app.ads.dispatch.AdResultListener;
import app.ads.dispatch.RegionConfig;
import app.ads.dispatch.DBUtil;

import app.dispatch5.AdDelayedTask;

import crash.report.CrashReporter;

public final class ResultForwarder
        implements AdResultListener, RegionConfig, DBUtil {
    public final int mode;
    public final TimedAdLoader manager;
    public final ResultCallback listener;

    public ResultForwarder(TimedAdLoader manager, ResultCallback listener, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.listener = listener;
    }
    @Override
    public void onResult(CrashReporter report) {
        // Modes 0 and 1 go through postResult, which builds a CallbackRunnable with mode 0; the
        // default builds one with mode 1 directly. Since CallbackRunnable treats both modes the
        // same, all three paths end in listener.onSuccess on the main looper.
        switch (mode) {
            case 0:
                manager.postResult(listener, report);
                break;
            case 1:
                manager.postResult(listener, report);
                break;
            default:
                manager.mainHandler.post(new CallbackRunnable(listener, report, 1));
                break;
        }
    }

    @Override
    public void onError(AdSelectedEvent event) {
        // Errors ignore mode and are always posted as an AdDelayedTask built with the constant 7,
        // the listener and the event.
        manager.mainHandler.post(new AdDelayedTask(7, listener, event));
    }
}
