package app.ads.dispatch;

import app.callbacks2.AnalyticsInitializer;
import app.callbacks2.ResultForwarder;
import app.runner.AdCheckError;
import crash.report.CrashReporter;

/**
 * Runs one ad check on the check thread. The ad server that would answer it is not part of this
 * program, so every check ends as "no fill", handed to the forwarder; the initializer, which would
 * load an answered ad, is not told.
 */
public final class StringDecoder implements Runnable {
    public final LongComparisons holder;
    public final ResultForwarder forwarder;
    public final AdRequestParams params;
    public final AnalyticsInitializer initializer;
    public final long startMillis;
    public final long timeoutMillis;

    public StringDecoder(LongComparisons holder, ResultForwarder forwarder, AdRequestParams params,
            AnalyticsInitializer initializer, long startMillis, long timeoutMillis) {
        this.holder = holder;
        this.forwarder = forwarder;
        this.params = params;
        this.initializer = initializer;
        this.startMillis = startMillis;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public void run() {
        forwarder.onResult(new CrashReporter(21, AdCheckError.AD_CHECK_ERROR_AD_CHECK_RESPONSE_NO_FILL, null, null));
    }
}
