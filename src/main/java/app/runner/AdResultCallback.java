/*
 * Builds an AdLoadError from each failed result and hands it to the hub's notifyLoadError; the
 * first argument is always 0, and the message joins format and config with a space.
 */
package app.runner;

import ad.controller.AdLoadError;
import app.ads.dispatch.AdFormat;
import app.events.AdPlaybackController;
import crash.report.CrashReporter;

/** Hands a failed ad load of [config] on to the hub's load listeners. */
public final class AdResultCallback {
    public final playerstate.StateStore stateStore;
    public final logging.EventSink sink;
    public final AdPlaybackController hub;

    public AdResultCallback(playerstate.StateStore stateStore, logging.EventSink sink, AdPlaybackController hub) {
        this.stateStore = stateStore;
        this.sink = sink;
        this.hub = hub;
    }

    public void onResult(Object config, AdFormat format, CrashReporter error) {
        // Example: a format printing as BANNER and a config printing as home give "BANNER home"; a
        // null config prints as "null".
        hub.notifyLoadError(new AdLoadError(0, error, format + " " + config, null));
    }
}
