package app.ads.dispatch;

import crash.report.CrashReporter;

/** Told the outcome of an ad check: the loaded result or the error it ended with. */
public interface AdResultListener {
    void onResult(CrashReporter result);
}
