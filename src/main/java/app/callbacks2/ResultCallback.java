/*
 * Callback with a success path carrying a CrashReporter and a failure path carrying an
 * AdSelectedEvent.
 */
package app.callbacks2;

import app.ads.dispatch.AdSelectedEvent;

import crash.report.CrashReporter;

public interface ResultCallback {
    void onSuccess(CrashReporter crashReporter);
    void onFailure(AdSelectedEvent adSelectedEvent);
}
