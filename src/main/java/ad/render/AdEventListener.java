/*
 * Declares the callbacks an ad view reports: load, show, close, error and events.
 */
package ad.render;

import crash.report.CrashReporter;

public interface AdEventListener {
    void onClose();
    void onEvent(CrashReporter reporter);
    void onLoad();
    void onError();
    void onShow();
}
