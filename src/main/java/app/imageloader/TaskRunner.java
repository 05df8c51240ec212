/*
 * Packs many unrelated deferred actions into one Runnable. Each instance holds an integer tag and
 * two untyped slots, payload and target, and run() switches on the tag. Each case casts the slots
 * to the types it expects and performs its action. The constructors differ in which argument lands
 * in which slot, so whoever builds an instance must match the slot order its case reads. A static
 * single-thread executor runs submitted tasks one at a time in submission order. Tags 0 to 28 have
 * their own cases, and every other value falls to the default case, which writes config entries to
 * a database.
 */
package app.imageloader;

import dispatch.Dispatcher;
import dispatch.NovelMsgCompanion;
import dispatch.PendingTask;

import helpers.ForegroundUpdaterImpl;

import common.SignalsResult;
import common.WorkItem;

import battery.BatteryListener;

import work.WorkRunner;

import listeners.Listeners;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import coroutines.CoroutineHelper;
import coroutines.TaskHandle;
import coroutines.TaskScope;

import workutils.ForegroundRunnable;
import workutils.SerialExecutor;

import fontcompat.FontCallbackHolder;

import fonts.FontCallback;
import fonts.FontRequest;

import kotlin.Unit;

import imagetask.ImageTask;

import crash.report.CrashReporter;

import config.RegionConfig;

import signalcollect.SignalsCallback;

import results.Results;

import session.SessionState;

import futures.Cancellation;
import futures.ResultFuture;

import events.EventListener;

import views.ViewAttacher;

import player.VideoPlayer;

import screen.ScreenStateReceiver;
import screen.ScreenTracker;

import functions.ValueConsumer;

import receivers.ForwardingReceiver;

import safety.CrashGuard;

import util.AppExecutor;
import util.AppLog;
import util.NetworkState;

import tasks.ForegroundTask;

import scheduler.WorkScheduler;

import monitor.MonitorTask;
import monitor.ScreenMonitor;

import state.AppState;

import dispatchers.DispatchHelper;
import dispatchers.LimitedQueue;

import ignite.IgniteAuthenticationComponent;

import versions.ServiceVersion;

import parsing.VersionParser;

import errors.ErrorCode;
import errors.ErrorReporter;

import logs.DebugLog;

import handlers.MainThread;

import cloudconfig.AppConfigUpdater;
import cloudconfig.ConfigCache;
import cloudconfig.ConfigDbHelper;
import cloudconfig.ConfigEntry;

import configdb.ConfigDbManager;

import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;

import com.google.common.util.concurrent.ListenableFuture;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;
import com.iab.omid.library.appodeal.adsession.CreativeType;
import com.iab.omid.library.appodeal.adsession.ImpressionType;
import com.iab.omid.library.appodeal.adsession.Owner;
import com.iab.omid.library.appodeal.adsession.Partner;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import io.bidmachine.core.Logger;
import io.bidmachine.measurer.MraidOMSDKAdMeasurer;
import io.bidmachine.measurer.OMSDKAdMeasurer;
import io.bidmachine.measurer.OMSDKSettings;
import io.bidmachine.utils.task.BackgroundTaskManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Runs one of several deferred actions, selected by the tag given at construction.
 */
public final class TaskRunner implements Runnable {
    /**
     * Chooses the branch taken in run(); being final, one instance always performs the same action
     * however many times it runs.
     */
    public final int tag;
    /**
     * Untyped slot that each case casts to its own expected type; a value of the wrong type fails
     * with ClassCastException only when run() reaches that cast.
     */
    public Object payload;
    /**
     * Second untyped slot, cast per case like payload; several cases read it as the object that
     * owns the state being changed.
     */
    public Object target;

    /**
     * Leaves both public slots null, so the creator must assign whatever the chosen case reads
     * before run() is called.
     */
    public TaskRunner(int type) {
        this.tag = type;
    }

    /**
     * Shared by all callers and never shut down here; a single worker thread gives strict
     * first-in, first-out ordering across every submitted task.
     */
    private static final java.util.concurrent.Executor BACKGROUND = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** Runs [task] on the shared background thread, after the tasks handed in before it. */
    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }

    /**
     * Argument order is the reverse of the three-argument constructor: the first object goes to
     * target and the second to payload.
     */
    public TaskRunner(Object task, Object evt, boolean retained, int type) {
        this.tag = type;
        this.target = task;
        this.payload = evt;
    }

    /**
     * Here the first object goes to payload and the second to target.
     */
    public TaskRunner(int type, Object task, Object evt) {
        this.tag = type;
        this.payload = task;
        this.target = evt;
    }

    @Override
    public final void run() {
        // The outer try exists so rethrow$ can pass any throwable out unchanged, checked ones
        // included.
        try {
            // database keeps the writable database across the default case's labelled breaks so
            // its cleanup can still end the transaction; i counts tasks run in case 26.
            SQLiteDatabase database = null;
            int i = 0;
            switch (tag) {
                case 0:
                    {
                        // Delivers the error stored as the task's result; if that result is not a
                        // CrashReporter the cast throws instead.
                        CrashReporter error = (CrashReporter) ((ImageTask) target).result;
                        ((ImageCallback) payload).onError(error);
                        return;
                    }
                case 1:
                    ((ImageCallback) payload).onError((CrashReporter) target);
                    return;
                case 2:
                    ((ImageCallback) payload).onBitmap((Bitmap) target);
                    return;
                case 3:
                    // put may block; on interruption the interrupt flag is restored so code higher
                    // on this thread still sees it, and the message is not queued.
                    try {
                        ((Dispatcher) target).queue.put((NovelMsgCompanion) payload);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    return;
                case 4:
                    {
                        RegionConfig regionConfig = (RegionConfig) target;
                        // The policy is set on the current thread before payload runs, so any
                        // network access by payload kills the process; thread policies persist, so
                        // later work on this thread is also subject to it.
                        if (regionConfig.strictNetwork) {
                            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork()
                                    .penaltyDeath().build());
                        }
                        // Any throwable from payload goes to the config's handler instead of
                        // escaping run().
                        try {
                            ((Runnable) payload).run();
                        } catch (Throwable thr) {
                            regionConfig.errorHandler.handleError(thr);
                        }
                        return;
                    }
                case 5:
                    {
                        // A non-empty signal map is sent as JSON, for example {a=1} becomes
                        // {"a":1}. An empty map reports an empty success string when no error is
                        // stored, and a failure carrying the error otherwise.
                        SignalsResult result = (SignalsResult) target;
                        HashMap map = (HashMap) result.signals;
                        int size = map.size();
                        SignalsCallback callback = (SignalsCallback) payload;
                        if (size > 0) {
                            callback.onSignalsCollected(new JSONObject(map).toString());
                        } else {
                            String error = (String) result.error;
                            if (error == null) {
                                callback.onSignalsCollected("");
                            } else {
                                callback.onSignalsCollectionFailed(error);
                            }
                        }
                        return;
                    }
                case 6:
                    // intercepted wraps the continuation with its dispatcher, so the failure in
                    // target is resumed in the continuation's own context rather than directly on
                    // this thread.
                    IntrinsicsKt.intercepted((Continuation) payload)
                            .resumeWith(Results.failure((Throwable) target));
                    return;
                case 7:
                    {
                        // Acts only while payload still equals the pending key, so a task whose
                        // key was replaced does nothing. Setting finished before stopping the
                        // timers lets complete run at most once even if another matching task
                        // follows.
                        SessionState sessionState = (SessionState) target;
                        Object pending = sessionState.pendingKey;
                        if (payload.equals(pending)) {
                            sessionState.pendingKey = null;
                            if (!sessionState.finished) {
                                sessionState.finished = true;
                                sessionState.primaryTimer.stop();
                                sessionState.secondaryTimer.stop();
                                sessionState.complete(null);
                            }
                        }
                        return;
                    }
                case 8:
                    // Does nothing if the result future was already cancelled. get() waits for the
                    // prerequisite future and throws if it failed; that failure is stored on
                    // resultFuture instead of starting the worker. On success, resultFuture then
                    // follows the worker's startWork future.
                    if (!(((WorkRunner) target).resultFuture.value instanceof Cancellation)) {
                        try {
                            ((ListenableFuture) payload).get();
                            androidx.work.Logger logger = androidx.work.Logger.get();
                            int tagValue = WorkRunner.TAG;
                            String workerClassName = ((WorkRunner) target).spec.workerClassName;
                            logger.getClass();
                            WorkRunner runner = (WorkRunner) target;
                            runner.resultFuture.setFuture(runner.worker.startWork());
                        } catch (Throwable e) {
                            ((WorkRunner) target).resultFuture.setException(e);
                        }
                    }
                    return;
                case 9:
                    {
                        // The runnable's future is removed from the manager before it runs, so the
                        // manager stops tracking it even if run throws.
                        BackgroundTaskManager manager = (BackgroundTaskManager) target;
                        Runnable runnable = (Runnable) payload;
                        manager.removeFuture(runnable);
                        runnable.run();
                        return;
                    }
                case 10:
                    // Hands the event in payload to the listener held in target.
                    Listeners.dispatch(payload, (EventListener) target);
                    return;
                case 11:
                    ((ViewAttacher) target).container.addView((View) payload);
                    return;
                case 12:
                    {
                        // Cases 12 to 14 differ only in the payload type and message code. The
                        // handler is read after prepare, and when it is null the payload is not
                        // delivered at all.
                        VideoPlayer player = (VideoPlayer) target;
                        VideoPlayer.prepare(player);
                        if (VideoPlayer.getHandler(player) != null) {
                            VideoPlayer.getHandler(player).obtainMessage(111, (SurfaceTexture) payload).sendToTarget();
                        }
                        return;
                    }
                case 13:
                    {
                        VideoPlayer player = (VideoPlayer) target;
                        VideoPlayer.prepare(player);
                        if (VideoPlayer.getHandler(player) != null) {
                            VideoPlayer.getHandler(player).obtainMessage(110, (SurfaceHolder) payload).sendToTarget();
                        }
                        return;
                    }
                case 14:
                    {
                        VideoPlayer player = (VideoPlayer) target;
                        VideoPlayer.prepare(player);
                        if (VideoPlayer.getHandler(player) != null) {
                            VideoPlayer.getHandler(player)
                                    .obtainMessage(107, (com.bykv.vk.openvk.xHC.xHC.xHC.wD.VideoDataSource) payload)
                                    .sendToTarget();
                        }
                        return;
                    }
                case 15:
                    {
                        // TextUtils.equals accepts a null action, which matches neither branch.
                        // Screen off removes any pending message 123 and sets state 2. Screen on
                        // schedules that message after 900000 ms, which is 15 minutes, and sets
                        // state 0. Any other action changes nothing.
                        String action = (String) payload;
                        boolean equals = TextUtils.equals(action, "android.intent.action.SCREEN_OFF");
                        ScreenStateReceiver receiver = (ScreenStateReceiver) target;
                        if (equals) {
                            Handler handler = receiver.monitor.handler;
                            if (handler != null) {
                                handler.removeMessages(123);
                            }
                            ScreenTracker.getInstance().setActive(false);
                            ScreenTracker.getInstance().setState(2, false);
                        } else if (TextUtils.equals(action, "android.intent.action.SCREEN_ON")) {
                            Handler handler = receiver.monitor.handler;
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(123, 900000);
                            }
                            ScreenTracker.getInstance().setActive(false);
                            ScreenTracker.getInstance().setState(0, false);
                        }
                        return;
                    }
                case 16:
                    {
                        // With no callback registered, the retrieved typeface is dropped.
                        FontCallback fontCallback = ((FontCallbackHolder) (FontRequest) payload).callback;
                        if (fontCallback != null) {
                            fontCallback.onFontRetrieved((Typeface) target);
                        }
                        return;
                    }
                case 17:
                    ((ValueConsumer) payload).accept(target);
                    return;
                case 18:
                    try {
                        // Any failure to register is logged under a fixed tag rather than
                        // escaping. The sticky intent returned by registerReceiver is ignored, so
                        // updates reach the listener only through the forwarding receiver.
                        BatteryListener listener = (BatteryListener) target;
                        ((Context) payload)
                                .registerReceiver(new ForwardingReceiver(listener, 2),
                                new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    } catch (Throwable e) {
                        int guardState = CrashGuard.STATE;
                        AppLog.reportException(e, "NPTH_CATCH");
                    }
                    return;
                case 19:
                    {
                        // Resumes the handle with Unit, which carries no value and only signals
                        // completion.
                        TaskHandle handle = (TaskHandle) payload;
                        Unit unit = Unit.INSTANCE;
                        ((TaskScope) target).resume(handle, unit);
                        return;
                    }
                case 20:
                    {
                        // Prepares a session at most once, and only after a partner is configured.
                        // It uses an HTML display creative counted from the start of rendering,
                        // with the native side owning both event kinds, and the WebView in payload
                        // as the ad view. Any failure is logged and ignored.
                        OMSDKAdMeasurer measurer = (MraidOMSDKAdMeasurer) target;
                        try {
                            Partner partner = OMSDKSettings.getPartner();
                            if (partner != null && !measurer.isSessionPrepared()) {
                                CreativeType creativeType = CreativeType.HTML_DISPLAY;
                                ImpressionType impressionType = ImpressionType.BEGIN_TO_RENDER;
                                Owner owner = Owner.NATIVE;
                                measurer.prepareAdSession(AdSessionConfiguration.createAdSessionConfiguration(creativeType,
                                        impressionType, owner, owner, false),
                                        AdSessionContext.createHtmlAdSessionContext(partner, (WebView) payload, "", ""));
                            }
                        } catch (Throwable e) {
                            Logger.w(e);
                        }
                        return;
                    }
                case 21:
                    {
                        // If a session already exists the view is registered now. Otherwise it is
                        // kept only through a weak reference, which does not stop the view from
                        // being garbage collected.
                        OMSDKAdMeasurer measurer = (OMSDKAdMeasurer) target;
                        AdSession session;
                        Throwable e;
                        try {
                            session = measurer.adSession;
                        } catch (Throwable caught) {
                            e = caught;
                            Logger.w(e);
                            return;
                        }
                        ViewGroup group = (ViewGroup) payload;
                        try {
                            if (session != null) {
                                measurer.registerAdView(measurer.adSession, group);
                                return;
                            }
                            measurer.adViewWeak = new WeakReference<>(group);
                            return;
                        } catch (Throwable caught) {
                            e = caught;
                        }
                        Logger.w(e);
                        return;
                    }
                case 22:
                    // scheduleNext runs in finally, under the executor's lock, so a task that
                    // throws still lets the next queued task start instead of stalling the chain.
                    try {
                        ((Runnable) target).run();
                    } finally {
                        synchronized (((SerialExecutor) payload).lock) {
                            ((SerialExecutor) payload).scheduleNext();
                        }
                    }
                    return;
                case 23:
                    // Follows the same pattern as case 8: cancelled futures are skipped and get()
                    // waits for the worker's ForegroundInfo. A null result becomes an
                    // IllegalStateException stored on the future.
                    if (!(((ForegroundRunnable) target).future.value instanceof Cancellation)) {
                        try {
                            ForegroundInfo foregroundInfo = (ForegroundInfo) ((ResultFuture) payload).get();
                            if (foregroundInfo == null) {
                                String message = "Worker was marked important ("
                                        + ((ForegroundRunnable) target).spec.workerClassName
                                        + ") but did not provide ForegroundInfo";
                                throw new IllegalStateException(message);
                            }
                            androidx.work.Logger logger = androidx.work.Logger.get();
                            int tagValue = ForegroundRunnable.TAG;
                            String workerClassName = ((ForegroundRunnable) target).spec.workerClassName;
                            logger.getClass();
                            ForegroundRunnable foregroundRunnable = (ForegroundRunnable) target;
                            ResultFuture future = foregroundRunnable.future;
                            ForegroundUpdater updater = foregroundRunnable.foregroundUpdater;
                            Context context = foregroundRunnable.context;
                            UUID id = foregroundRunnable.worker.getId();
                            ForegroundUpdaterImpl updaterImpl = (ForegroundUpdaterImpl) updater;
                            updaterImpl.getClass();
                            // A fresh future is completed by ForegroundTask on the updater's
                            // executor. Linking it with setFuture means the runnable's future
                            // finishes only when the foreground update itself finishes.
                            ResultFuture updateResult = new ResultFuture();
                            ForegroundTask foregroundTask = new ForegroundTask(updaterImpl, updateResult, id, foregroundInfo,
                                    context, 2);
                            updaterImpl.taskExecutor.execute(foregroundTask);
                            future.setFuture(updateResult);
                        } catch (Throwable e) {
                            ((ForegroundRunnable) target).future.setException(e);
                        }
                    }
                    return;
                case 24:
                    {
                        androidx.work.Logger logger = androidx.work.Logger.get();
                        int tagValue = WorkScheduler.TAG;
                        // The delegate takes an array, so the single item from payload is wrapped
                        // in a one-element array.
                        WorkItem[] items = new WorkItem[1];
                        WorkItem item = (WorkItem) payload;
                        String itemId = item.id;
                        items[0] = item;
                        logger.getClass();
                        ((WorkScheduler) target).delegate.schedule(items);
                        return;
                    }
                case 25:
                    {
                        // Reacts only to screen on and off. The monitor task is queued on the app
                        // executor only while the app is initialized and not disabled.
                        String action = (String) payload;
                        if (TextUtils.equals(action, "android.intent.action.SCREEN_OFF")
                                || TextUtils.equals(action, "android.intent.action.SCREEN_ON")) {
                            ScreenMonitor screenMonitor = (ScreenMonitor) ((ForwardingReceiver) target).listener;
                            screenMonitor.getClass();
                            if (!AppState.disabled && AppState.initialized) {
                                AppExecutor.execute(new MonitorTask(screenMonitor, 1));
                            }
                        }
                        return;
                    }
                case 26:
                    // Drains the queue on the current thread, reusing this runner: each next task
                    // is stored in payload. Exceptions from a task go to the coroutine exception
                    // handler, so one failing task does not stop the loop.
                    try {
                        while (true) {
                            try {
                                ((Runnable) payload).run();
                            } catch (Throwable e) {
                                CoroutineHelper.handleException(EmptyCoroutineContext.INSTANCE, e);
                            }
                            Runnable runnable = ((LimitedQueue) target).nextTask();
                            if (runnable == null) {
                                return;
                            }
                            payload = runnable;
                            // After 16 tasks in a row, hand the rest back to the dispatcher if it wants it
                            if (++i >= 16) {
                                LimitedQueue queue = (LimitedQueue) target;
                                if (DispatchHelper.isDispatchNeeded(queue.dispatcher, queue)) {
                                    LimitedQueue currentQueue = (LimitedQueue) target;
                                    DispatchHelper.dispatch(currentQueue.dispatcher, currentQueue, this);
                                    return;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Reached only when something other than a task throws, such as nextTask
                        // or dispatch; the running count is lowered under the queue lock before
                        // the throwable is rethrown.
                        LimitedQueue queue = (LimitedQueue) target;
                        synchronized (queue.lock) {
                            LimitedQueue.RUNNING.decrementAndGet(queue);
                        }
                        throw e;
                    }
                case 27:
                    {
                        // The version comes from the service's JSON only while the service is
                        // bound. If the service is unbound, or the call or parse fails, the
                        // fallback ServiceVersion(false, "") is used.
                        IgniteAuthenticationComponent component = (IgniteAuthenticationComponent) target;
                        ServiceVersion version;
                        resolved: {
                            if (component.isServiceBound()) {
                                try {
                                    String json = component.service.version();
                                    version = VersionParser.parse(new JSONObject(json));
                                    break resolved;
                                } catch (Exception e) {
                                    // The failure is reported with an error code and also logged
                                    // with the component name and the exception text.
                                    Object[] args = new Object[2];
                                    args[0] = "IgniteAuthenticationComponent";
                                    ErrorReporter.report(ErrorCode.ONE_DT_GENERAL_ERROR, e);
                                    args[1] = e.toString();
                                    DebugLog.w("%s: resolveIgniteServiceVersion : unable to resolve version : %s",
                                            args);
                                }
                            }
                            version = new ServiceVersion(false, "");
                        }
                        // The version is stored before payload is posted to the main thread, so
                        // the posted task sees it. The post happens on both the success and
                        // fallback paths.
                        component.serviceVersion = version;
                        MainThread.handler.post((PendingTask) payload);
                        return;
                    }
                case 28:
                    {
                        // A null or empty app id does nothing. While offline, both the
                        // not-connected and the prerequisites messages are logged.
                        String appId = (String) payload;
                        if (!TextUtils.isEmpty(appId)) {
                            ((AppConfigUpdater) target).getClass();
                            if (NetworkState.isConnected()) {
                                ConfigEntry entry = ConfigCache.INSTANCE.get(appId);
                                long timestamp;
                                // Request when missing, expired, more than two days ahead, or flagged for refresh
                                if (entry == null || (timestamp = entry.timestamp) < System.currentTimeMillis()
                                        || timestamp - System.currentTimeMillis() > 172800000L
                                        || AppConfigUpdater.needsRefresh(appId)) {
                                    ArrayList list = new ArrayList<>();
                                    list.add(appId);
                                    AppConfigUpdater.requestUpdate(list);
                                    return;
                                }
                            } else {
                                AppLog.d("AppConfigUpdater", "net is not connected!");
                            }
                            AppLog.d("AppConfigUpdater",
                                    "AppConfigUpdater Does not meet prerequisites for request");
                        }
                        return;
                    }
                default:
                    {
                        // Writes each ConfigEntry from payload into the events_cloud table inside
                        // one transaction. The labelled blocks route failures: a failure to open
                        // the database logs a failure and touches no transaction. An Exception
                        // while starting or writing logs a failure, then ends the transaction. Any
                        // other Throwable ends the transaction and is rethrown.
                        boolean debug = AppLog.DEBUG;
                        ArrayList list = (ArrayList) payload;
                        if (debug) {
                            AppLog.d("ConfigDbManager", "update: " + list);
                        }
                        ConfigDbManager manager = (ConfigDbManager) target;
                        manager.getClass();
                        Throwable e;
                        failed: {
                            failedOutside: {
                                handled: {
                                    SQLiteDatabase writableDatabase;
                                    transactionFailed: {
                                        Exception exception;
                                        try {
                                            try {
                                                // If the database cannot be opened, control goes
                                                // straight to the failure log with database still
                                                // null, so no transaction is ended.
                                                writableDatabase = ((ConfigDbHelper) manager.helper)
                                                        .getWritableDatabase();
                                            } catch (Exception caught) {
                                                break handled;
                                            }
                                            try {
                                                writableDatabase.beginTransaction();
                                            } catch (Exception caught) {
                                                exception = caught;
                                                break transactionFailed;
                                            } catch (Throwable caught) {
                                                e = caught;
                                                database = writableDatabase;
                                                break failed;
                                            }
                                        } catch (Throwable caught) {
                                            e = caught;
                                            break failedOutside;
                                        }
                                        try {
                                            for (ConfigEntry entry : (ArrayList<ConfigEntry>) list) {
                                                ContentValues values = new ContentValues();
                                                values.put("app_id", entry.appId);
                                                values.put("timestamp", Long.valueOf(entry.timestamp));
                                                JSONObject cloudData = entry.cloudData;
                                                // cloud_data and data_hash are written only when
                                                // present, so an update leaves any stored value in
                                                // those columns unchanged when the entry lacks it.
                                                if (cloudData != null) {
                                                    values.put("cloud_data", cloudData.toString());
                                                }
                                                String dataHash = entry.dataHash;
                                                if (dataHash != null) {
                                                    values.put("data_hash", dataHash);
                                                }
                                                // Counting matching rows decides between update and
                                                // insert. An existing app id updates every row with
                                                // that id, and a new one inserts a single row.
                                                if (DatabaseUtils.queryNumEntries(writableDatabase, "events_cloud",
                                                        "app_id=?", new String[]{entry.appId}) > 0L) {
                                                    AppLog.d("ConfigDbManager",
                                                            "database updated, row: "
                                                            + writableDatabase.update("events_cloud", values,
                                                            "app_id=?", new String[]{entry.appId}));
                                                } else {
                                                    AppLog.d("ConfigDbManager",
                                                            "database inserted, row: "
                                                            + writableDatabase.insert("events_cloud", null, values));
                                                }
                                            }
                                            // Apps are marked loaded only after every row has been
                                            // written without an exception.
                                            for (ConfigEntry entry : (ArrayList<ConfigEntry>) list) {
                                                ((ConcurrentHashMap) manager.loadedApps)
                                                        .put(entry.appId, Boolean.TRUE);
                                            }
                                            // Without this call, endTransaction rolls back every
                                            // write made in the transaction.
                                            writableDatabase.setTransactionSuccessful();
                                        } catch (Exception caught) {
                                            exception = caught;
                                            break transactionFailed;
                                        } catch (Throwable caught) {
                                            e = caught;
                                            database = writableDatabase;
                                            break failed;
                                        }
                                        try {
                                            writableDatabase.endTransaction();
                                            return;
                                        } catch (Exception caught) {
                                            AppLog.e("ConfigDbManager",
                                                    "Exception while endTransaction:" + caught);
                                            return;
                                        }
                                    }
                                    // Reached after an Exception while beginning or writing. The
                                    // transaction is later ended without being marked successful,
                                    // so the writes are rolled back.
                                    database = writableDatabase;
                                }
                                try {
                                    AppLog.logFailure("ConfigDbManager");
                                } catch (Throwable caught) {
                                    e = caught;
                                    break failedOutside;
                                }
                                if (database != null) {
                                    try {
                                        database.endTransaction();
                                        return;
                                    } catch (Exception caught) {
                                        AppLog.e("ConfigDbManager",
                                                "Exception while endTransaction:" + caught);
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                        // Reached for a non-Exception Throwable. The transaction is ended first so
                        // the database is not left inside it, then the original throwable is
                        // rethrown.
                        if (database != null) {
                            try {
                                database.endTransaction();
                            } catch (Exception caught) {
                                AppLog.e("ConfigDbManager",
                                        "Exception while endTransaction:" + caught);
                            }
                        }
                        throw e;
                    }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Because T is erased, the cast does nothing at runtime, so a checked throwable leaves run()
     * unchanged even though Runnable.run declares none. The return type lets the caller write
     * throw so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
