package app.dispatch;

import adload.AdLoadOptions;
import ads.mediation.RetrofitBuilder;
import app.ads.dispatch.AdFormat;
import app.callbacks2.ResultCallback;
import app.callbacks2.TimedAdLoader;
import app.runner.AdCheckError;
import crash.report.CrashReporter;

/**
 * Loads the ad that an ad check answered with, on the main thread (kind 3). The ad SDK that would
 * build it is not part of this program, so the answer is reported as an ad that cannot be loaded.
 */
public final class SharedSQLiteStatement implements Runnable {
    public final TimedAdLoader loader;
    public final AdFormat format;
    public final RetrofitBuilder response;
    public final ResultCallback callback;
    public final AdLoadOptions options;
    public final int kind;

    public SharedSQLiteStatement(TimedAdLoader loader, AdFormat format, RetrofitBuilder response,
            ResultCallback callback, AdLoadOptions options, int kind) {
        this.loader = loader;
        this.format = format;
        this.response = response;
        this.callback = callback;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onSuccess(new CrashReporter(21, AdCheckError.LOAD_AD_ERROR_LOAD_ERROR_BID_RESPONSE_AD_UNLOADABLE, null, null));
    }
}
