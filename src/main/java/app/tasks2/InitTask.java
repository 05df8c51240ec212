/*
 * Runs one of several startup, ad, upload, consent and display jobs, picked by the integer given
 * at construction. Many jobs schedule further work through AdLogger's scheduler and share static
 * state in AdLayoutHolder, AnalyticsTracker and AppPreloader. Type 9 is the main initialisation
 * sequence: it makes sure type 8 runs on the main looper, starts native and logging setup, opens
 * the reward database and starts the ad layout and preloader loops. Any type outside 0 to 10
 * writes the system xdpi into every DisplayMetrics reachable from the system Resources.
 */
package app.tasks2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.DisplayMetrics;

import com.apmps.insight.nativecrash.NativeImpl;

import io.bidmachine.SdkHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import ads.mediation.InitHooks;
import adtask.AdDelayedTask;
import adtask.AdListener2;
import app.ads.adapter.AdRewardAdapter;
import app.cloud.config.UploaderEngine;
import app.database2.RewardVideoAdapter;
import app.http2.UploadTask;
import app.task2.AdLogger;
import app.task2.AnalyticsTracker;
import app.tasks4.EmojiInitHelper;
import app.util.common.AppLogger;
import app.util.common.CommonUtils;
import apputil.ResultUtils;
import consent.ConsentManager;
import core.AppHolder;
import core.ErrorCodes;
import display.DpiFieldCache;
import privacy.PrivacyState;
import tracing.TraceConfig;

public final class InitTask implements Runnable {
    /**
     * Selects the branch of run, so each instance always performs the same job.
     */
    public final int taskType;

    public InitTask(int i) {
        this.taskType = i;
    }

    @Override
    public final void run() {
        // Used only by type 10, where it records whether EmojiInitHelper already has an instance.
        boolean z = false;
        switch (taskType) {
            case 0:
                // Type 0 polls ad layout loading: with internet available the holder is reset
                // first, then any remaining retries are scheduled.
                if (SdkHelpers.isInternetAvailable(AppHolder.context)) {
                    AdLayoutHolder.reset();
                }
                // While retries remain, the next attempt comes after 15000 ms when AdLogger sees a
                // network, otherwise after 60000 ms; for example retryCount 3 with no network
                // waits 60 s.
                if (AdLayoutHolder.retryCount > 0) {
                    if (AdLogger.isNetworkAvailable(AppHolder.context)) {
                        AdLogger.scheduler().schedule(AdLayoutHolder.task, 15000);
                        return;
                    } else {
                        AdLogger.scheduler().schedule(AdLayoutHolder.task, 60000);
                        return;
                    }
                }
                return;
            case 1:
                // Type 1 starts the preloader singleton.
                AppPreloader.getInstance().start();
                return;
            case 2:
                // Type 2 restarts the ad layout loop with a budget of 40 retries and posts its
                // task at once, but only when the holder reports it is enabled.
                if (AdLayoutHolder.isEnabled()) {
                    AdLayoutHolder.retryCount = 40;
                    AdLogger.scheduler().post(AdLayoutHolder.task);
                    return;
                }
                return;
            case 3:
                // Type 3 first removes any still-pending post of this same instance from the
                // scheduler handler, then posts a new UploadTask built on that handler with the
                // value 30000.
                AdLogger.scheduler().handler.removeCallbacks(this);
                UploadTask uploadTask = new UploadTask(AdLogger.scheduler().handler, 30000);
                // Set before posting so the task already has the application context when it runs.
                uploadTask.context = AppHolder.context;
                AdLogger.scheduler().post(uploadTask);
                return;
            case 4:
                try {
                    // Type 4 flushes the uploader; an Exception is logged as a warning instead of
                    // leaving run.
                    UploaderEngine.flush();
                    return;
                } catch (Exception e) {
                    AppLogger.warn("UploaderEngine", "handleNetChange: " + e);
                    return;
                }
            case 5:
                try {
                    // Type 5 calls into the native library; any Throwable is reported, and a
                    // failure while reporting is swallowed, so this branch never throws.
                    NativeImpl.l();
                    return;
                } catch (Throwable th) {
                    try {
                        ErrorCodes.report(th);
                        return;
                    } catch (Throwable th2) {
                        return;
                    }
                }
            case 6:
                // Type 6 grants consent globally and for the indexed entries 0 and 1, only when
                // PrivacyState.enabled is set.
                if (PrivacyState.enabled) {
                    ConsentManager.getInstance().setAllowed(true);
                    ConsentManager.getInstance().setAllowed(0, true);
                    ConsentManager.getInstance().setAllowed(1, true);
                    return;
                }
                return;
            case 7:
                // Type 7 flushes like type 4 but without a catch, so an exception reaches whoever
                // called run.
                UploaderEngine.flush();
                return;
            case 8:
                // Type 8 sets the flag before the native call, so a type 9 run after this point
                // will not post another type 8.
                AnalyticsTracker.enabled = true;
                NativeImpl.i();
                return;
            case 9:
                // Type 9: if type 8 has not run yet it is posted to the main looper, so it runs
                // later on the main thread rather than inline here.
                if (!AnalyticsTracker.enabled) {
                    new Handler(Looper.getMainLooper()).post(new InitTask(8));
                }
                Context context = AppHolder.context;
                InitHooks.init();
                AppLogger.init();
                // The result of NativeImpl.b is kept only for the check below; a negative value is
                // reported as a callback thread failure unless the native load failure message
                // already took precedence.
                int b = NativeImpl.b();
                NativeImpl.d();
                if (AnalyticsTracker.nativeLoadFailed) {
                    com.bumptech.glide.FocusAndPrefsHelpers.HIHIHIHHIIHIH("NativeLibraryLoad faild");
                } else if (b < 0) {
                    com.bumptech.glide.FocusAndPrefsHelpers.HIHIHIHHIIHIH("createCallbackThread faild");
                }
                // Opens the reward database, then schedules OpenResult with zero delay on
                // AdLogger's scheduler, carrying the same context.
                RewardVideoAdapter.getInstance().openDatabase(context);
                OpenResult openResult = new OpenResult();
                openResult.context = context;
                AdLogger.scheduler().schedule(openResult, 0L);
                AdDelayedTask adTask = (AdDelayedTask) AdListener2.get(context).instance;
                // The initialized flag makes this listener and config setup happen once per
                // AdDelayedTask, even if type 9 runs again.
                if (!adTask.initialized) {
                    adTask.listener = new AdRewardAdapter(adTask);
                    adTask.config = AppHolder.config;
                    adTask.initialized = true;
                }
                AppPreloader appPreloader = AppPreloader.getInstance();
                // An empty preloader queue delays its task by 30000 ms; otherwise the task is
                // posted to run as soon as possible.
                if (AppPreloader.queue.isEmpty()) {
                    appPreloader.handler.schedule(appPreloader.task, 30000L);
                } else {
                    appPreloader.handler.post(appPreloader.task);
                }
                NativeImpl.g();
                AdLayoutHolder.refresh();
                if (AdLayoutHolder.isEnabled()) {
                    AdLayoutHolder.retryCount = 40;
                    AdLogger.scheduler().post(AdLayoutHolder.task);
                }
                NativeImpl.k();
                CommonUtils.logProcessTrack("afterNpthInitAsync", "noValue");
                return;
            case 10:
                try {
                    int i = TraceConfig.traceId;
                    // Type 10 wraps the emoji work in a trace section; the finally block ends the
                    // section on every exit, including an exception from process.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiInitHelper.instance != null) {
                        z = true;
                    }
                    if (z) {
                        EmojiInitHelper.getInstance().process();
                        return;
                    }
                    return;
                } finally {
                    int i2 = TraceConfig.traceId;
                    Trace.endSection();
                }
            default:
                // Copies the system xdpi into every DisplayMetrics held by the system Resources.
                Resources system = Resources.getSystem();
                float f = Resources.getSystem().getDisplayMetrics().xdpi;
                Resources.getSystem().getDisplayMetrics().xdpi = f;
                // The same value is also written into the metrics of the app Resources obtained
                // from ResultUtils.
                ResultUtils.getApp().getResources().getDisplayMetrics().xdpi = f;
                // First run only: walks the runtime class of the system Resources and its
                // superclasses, caching matching fields and setting xdpi as it goes; later runs
                // reuse the cache.
                if (DpiFieldCache.cachedFields == null) {
                    DpiFieldCache.cachedFields = new ArrayList();
                    Class<?> cls = system.getClass();
                    // The walk stops at the first class in the chain that declares no fields, or
                    // after the topmost class, whose superclass is null.
                    for (Field[] declaredFields = cls.getDeclaredFields(); declaredFields != null && declaredFields.length > 0; declaredFields = cls.getDeclaredFields()) {
                        for (Field field : declaredFields) {
                            // This accepts field types that DisplayMetrics can be assigned to,
                            // such as Object; a value of another class fails the cast inside the
                            // try, stays null and is not cached.
                            if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                                // Lets get read fields that are not public.
                                field.setAccessible(true);
                                DisplayMetrics displayMetrics = null;
                                try {
                                    displayMetrics = (DisplayMetrics) field.get(system);
                                } catch (Exception e2) {
                                }
                                if (displayMetrics != null) {
                                    DpiFieldCache.cachedFields.add(field);
                                    displayMetrics.xdpi = f;
                                }
                            }
                        }
                        cls = cls.getSuperclass();
                        if (cls == null) {
                            // Returns once the chain is exhausted, so the first run never reaches
                            // the cached-field loop below.
                            return;
                        }
                    }
                    return;
                }
                // Each cached field is read again on every run, so whatever object it holds now
                // gets the new xdpi; a failed read only prints its stack trace.
                Iterator it2 = DpiFieldCache.cachedFields.iterator();
                while (it2.hasNext()) {
                    Field field2 = (Field) it2.next();
                    try {
                        DisplayMetrics displayMetrics2 = (DisplayMetrics) field2.get(system);
                        if (displayMetrics2 != null) {
                            displayMetrics2.xdpi = f;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                return;
        }
    }
}
