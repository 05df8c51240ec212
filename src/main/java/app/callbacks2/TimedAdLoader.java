/*
 * Starts ad loads on the ad holder's handler and delivers their outcome back on the main thread.
 * schedule records the start time, wraps the caller's callback in a ResultForwarder for results
 * and an AnalyticsInitializer for events, and posts a StringDecoder carrying both plus a 10000 ms
 * timeout to the holder's handler. Results come back through postResult, which reposts them to
 * mainHandler.
 */
package app.callbacks2;

import app.ads.dispatch.StringDecoder;
import app.ads.dispatch.AdFormat;
import app.ads.dispatch.AdRequestParams;
import app.ads.dispatch.LongComparisons;

import app.runner.NovelMsgCompanion;

import adload.AdLoadOptions;

import loaderconfig.LoaderConfig;

import android.os.Handler;
import android.os.Looper;

import crash.report.CrashReporter;

public final class TimedAdLoader {

    static {
        TimedAdLoader.class.toString();
    }

    public final LoaderConfig config;
    public final NovelMsgCompanion scheduler;
    public final LongComparisons adHolder;
    public final Handler mainHandler;

    public TimedAdLoader(LoaderConfig config, NovelMsgCompanion scheduler, LongComparisons adHolder) {
        this.config = config;
        this.scheduler = scheduler;
        this.adHolder = adHolder;
        // Bound to the main looper at construction, so every post through it runs on the main
        // thread whichever thread created the loader.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void schedule(AdRequestParams adRequestParams, AdFormat adFormat, AdLoadOptions requestOptions, ResultCallback callback) {
        // Taken before the post, so it marks when schedule was called, not when the holder's
        // handler picks the task up.
        long currentTimeMillis = System.currentTimeMillis();
        AnalyticsInitializer analyticsInitializer = new AnalyticsInitializer(this, adFormat, requestOptions, callback);
        // Mode 0 routes results through postResult and so onto the main thread.
        ResultForwarder resultForwarder = new ResultForwarder(this, callback, 0);
        LongComparisons holder = this.adHolder;
        // 10000L is the load timeout in milliseconds
        holder.handler.post(new StringDecoder(holder, resultForwarder, adRequestParams, analyticsInitializer, currentTimeMillis, 10000L));
    }

    public final void postResult(ResultCallback callback, CrashReporter crashReporter) {
        // Posting rather than calling directly keeps onSuccess on the main thread even when the
        // result arrives on another thread.
        this.mainHandler.post(new CallbackRunnable(callback, crashReporter,0));
    }
}
