/*
 * Packs several unrelated deferred actions into one Runnable. An integer kind chosen at
 * construction picks a branch of run(), and four untyped slots carry that branch's arguments,
 * which are cast back to the expected types only when it runs. The branches apply view state and
 * start an animator, drop or answer media browser subscriptions, and send an ad-check POST whose
 * reply becomes an error report or a deferred load of ad items. Others store work progress in a
 * database transaction, close and open cascading submenus, launch a Room transaction coroutine,
 * drain a reference queue, or report a VAST show failure. Instances share no state, so callers
 * must fill each slot with the type the chosen kind expects or run() throws ClassCastException.
 */
package app.dispatch2;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.os.ResultReceiver;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.media.MediaBrowserServiceCompat;
import androidx.media.MediaConnections;
import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.vast.VastRequest;
import io.bidmachine.iab.vast.VastViewListener;
import io.bidmachine.iab.vast.activity.VastView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import org.json.JSONException;

import app.ad.AdCallbackAdapter;
import app.runner.AdCheckError;
import adcheck.RequestRunner;
import app.ads.dispatch.AdRequestHandler;
import async.CoroutineCallback;
import async.CoroutineHelper;
import async.CoroutineListener;
import app.callbacks2.ResultCallback;
import app.callbacks2.ResultForwarder;
import app.callbacks2.TimedAdLoader;
import classifier.ResponseClassifier;
import crash.report.CrashReporter;
import errors.ResponseException;
import functions.BinaryFunction;
import futures.ResultCompleter;
import app.task2.EpisodeListener;
import mediaservice.ClientRecord;
import mediaservice.ServiceRecord;
import mediaservice.ServiceRecordHolder;
import network.CryptoKeys;
import ad.sdk.support.CallbackDispatcher;
import ad.sdk.support.DeferredActionTask;
import payload.ParsedPayload;
import progress.WorkContext;
import rendering.ComposableRenderer;
import app.result.Result;
import ads.mediation.MediationAdHandler;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkSpec;
import subscription.ListenerEntry;

/**
 * Runnable that performs one of several deferred actions; {@code kind} selects which one
 * and the four object slots carry its arguments.
 */
public final class DispatchRunnable implements Runnable
{
    /**
     * Selects the branch in run(); 0 to 6 and 11 have their own cases, and any other value, for
     * example 7, falls through to the VAST show-failure default.
     */
    public final int kind;
    /**
     * The meaning of each of the four slots depends on kind; run() casts them per branch, so
     * nothing here enforces their types.
     */
    public final Object target;
    public final Object subject;
    public final Object data;
    public final Object receiver;

    /**
     * Stores kind and the four slots in declaration order; the boolean has no effect on the stored
     * state.
     */
    public DispatchRunnable(final int kind, final Object target, final Object subject, final Object data, final Object receiver, final boolean b) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
        this.data = data;
        this.receiver = receiver;
    }
    
    /**
     * Builds a kind 2 task, so run() sends a reply on the result receiver only when the service
     * still knows the client.
     */
    public DispatchRunnable(final EpisodeListener episodeListener, final ServiceRecord serviceRecord, final String s, final Bundle bundle, final ResultReceiver resultReceiver) {
        this.kind = 2;
        this.target = episodeListener;
        this.subject = serviceRecord;
        this.data = bundle;
        this.receiver = resultReceiver;
    }
    
    /**
     * The parameter order differs from the first constructor: target comes fourth and kind last,
     * so callers swapping constructors must reorder arguments.
     */
    public DispatchRunnable(final Object subject, final Object data, final Object receiver, final Object target, final int kind) {
        this.kind = kind;
        this.subject = subject;
        this.data = data;
        this.receiver = receiver;
        this.target = target;
    }
    
    /**
     * Kind 11 takes the resource registry (a MediationAdHandler) as target and clears the
     * references to collected resources as they are queued, until its thread is interrupted.
     */
    public DispatchRunnable(final Object target, final int kind) {
        // The other three slots stay null, so only branches that read target alone, such as kind
        // 11, fit this constructor.
        this.kind = kind;
        this.target = target;
        this.subject = null;
        this.data = null;
        this.receiver = null;
    }

    @Override
    public final void run() {
        // Each case returns on its own; none falls through into the next.
        switch (this.kind) {
            case 0: {
                // The element state is applied to the view before the animator starts, so the
                // first animation frame already sees it.
                ContextProvider.applyElement((View)this.subject, (ElementState)this.data, (DecResponse)this.receiver);
                ((ValueAnimator)this.target).start();
                return;
            }
            case 1: {
                // The client binder is the key into the service's connection map; an unknown
                // binder yields null and the whole branch is skipped.
                final IBinder binder = ((ServiceRecord)(ServiceRecordHolder)this.subject).binderHolder.getBinder();
                final EpisodeListener episodeListener = (EpisodeListener)this.target;
                final ClientRecord clientRecord = (ClientRecord)MediaConnections.of((MediaBrowserServiceCompat)episodeListener.service).getOrDefault(binder, null);
                if (clientRecord != null) {
                    ((MediaBrowserServiceCompat)episodeListener.service).getClass();
                    final HashMap<String, List<ListenerEntry>> subscriptions = clientRecord.subscriptions;
                    final String s = (String)this.data;
                    final IBinder binder2 = (IBinder)this.receiver;
                    // A null binder removes every subscription for this id at once; otherwise only
                    // listener entries registered with this exact binder instance are removed.
                    if (binder2 == null) {
                        subscriptions.remove(s);
                    }
                    else {
                        final List<ListenerEntry> list = subscriptions.get(s);
                        if (list != null) {
                            // Removal goes through the iterator because removing from the list
                            // directly while looping would throw ConcurrentModificationException.
                            final Iterator<ListenerEntry> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                if (binder2 == iterator.next().binder) {
                                    iterator.remove();
                                }
                            }
                            // An id whose listener list becomes empty is dropped, so the map never
                            // keeps empty lists.
                            if (list.size() == 0) {
                                subscriptions.remove(s);
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                final IBinder binder3 = ((ServiceRecord)(ServiceRecordHolder)this.subject).binderHolder.getBinder();
                final EpisodeListener episodeListener2 = (EpisodeListener)this.target;
                // When the client is not connected, nothing is sent back.
                if (((ClientRecord)MediaConnections.of((MediaBrowserServiceCompat)episodeListener2.service).getOrDefault(binder3, null)) == null) {
                    Objects.toString((Bundle)this.data);
                }
                else {
                    ((MediaBrowserServiceCompat)episodeListener2.service).getClass();
                    ((ResultReceiver)this.receiver).send(-1, null);
                }
                return;
            }
            case 3: {
                final AdRequestHandler adRequestHandler = (AdRequestHandler)this.subject;
                final RequestRunner requestRunner = (RequestRunner)this.target;
                final ResultForwarder resultForwarder = (ResultForwarder)this.data;
                try {
                    // The tag reads here and in the catch blocks have no effect on the outcome;
                    // every path ends in exactly one resultForwarder call, except the classify 2
                    // path and classify values other than 0, 1 or 2.
                    final int tag = RequestRunner.tag;
                    final String buildUrl = requestRunner.requestBuilder.buildUrl(adRequestHandler);
                    final String string = requestRunner.requestBuilder.buildBody(adRequestHandler).toString();
                    // Any failure that throws from building or sending the request is caught below
                    // and reported as an unknown error.
                    final CryptoKeys execute = requestRunner.httpClient.execute(buildUrl, "POST", string, "application/json;charset=utf-8");
                    if (!execute.success) {
                        resultForwarder.onResult((CrashReporter)execute.error);
                    }
                    else {
                        final Result result = (Result)execute.result;
                        final int code = result.code;
                        // 403 is tested before the broader ranges because 403 / 100 is also 4; a
                        // 503 gives 5 and reports a server error, and a 404 gives 4 and reports a
                        // client error.
                        if (code == 403) {
                            resultForwarder.onResult(new CrashReporter(21, AdCheckError.AD_CHECK_ERROR_AD_CHECK_RESPONSE_BAD_APP_ID, null, null));
                        }
                        else if (code / 100 == 5) {
                            resultForwarder.onResult(new CrashReporter(21, AdCheckError.AD_CHECK_ERROR_AD_CHECK_RESPONSE_NETWORK_SERVER_ERROR, null, null));
                        }
                        else if (code / 100 == 4) {
                            resultForwarder.onResult(new CrashReporter(21, AdCheckError.AD_CHECK_ERROR_AD_CHECK_RESPONSE_NETWORK_CLIENT_ERROR, null, null));
                        }
                        else {
                            String message;
                            // The text comes from the result's message or, failing that, from its
                            // raw bytes decoded as UTF-8; only when both are null is it a response
                            // error.
                            if ((message = result.message) == null) {
                                final byte[] data = result.data;
                                if (data != null) {
                                    message = new String(data, StandardCharsets.UTF_8);
                                }
                                else {
                                    message = null;
                                }
                            }
                            if (message == null) {
                                resultForwarder.onResult(new CrashReporter(21, AdCheckError.AD_CHECK_ERROR_AD_CHECK_RESPONSE_NETWORK_RESPONSE_ERROR, null, null));
                            }
                            else if (message.isEmpty()) {
                                resultForwarder.onResult(new CrashReporter(21, AdCheckError.AD_CHECK_ERROR_AD_CHECK_RESPONSE_NO_FILL, null, null));
                            }
                            else {
                                ParsedPayload parse;
                                try {
                                    parse = ComposableRenderer.parse(message);
                                }
                                catch (JSONException obj) {
                                    final int tag2 = RequestRunner.tag;
                                    obj.toString();
                                    resultForwarder.onResult(new CrashReporter(21, AdCheckError.AD_CHECK_ERROR_AD_CHECK_RESPONSE_JSON_ERROR, null, obj));
                                    // Returning here keeps the code below from reading an
                                    // unassigned parse result.
                                    return;
                                }
                                catch (ResponseException obj2) {
                                    final int tag3 = RequestRunner.tag;
                                    obj2.toString();
                                    // A ResponseException carries its own error code, which is
                                    // forwarded unchanged instead of a fixed one.
                                    resultForwarder.onResult(new CrashReporter(21, obj2.code, null, obj2));
                                    return;
                                }
                                // 0 means the server said not to show the ad, and 1 means
                                // suppressed; only 2 continues to loading, and any other value
                                // ends the branch without a callback.
                                final int classify = ResponseClassifier.classify(parse.type);
                                if (classify == 0) {
                                    resultForwarder.onResult(new CrashReporter(21, AdCheckError.AD_CHECK_ERROR_AD_CHECK_SERVER_RESPONDS_NOT_TO_SHOW_AD, null, null));
                                }
                                else if (classify != 1) {
                                    if (classify == 2) {
                                        final CallbackDispatcher callbackDispatcher = (CallbackDispatcher)this.receiver;
                                        final ArrayList items = parse.items;
                                        Objects.requireNonNull(items);
                                        final TimedAdLoader loader = (TimedAdLoader)callbackDispatcher.primary;
                                        // The parsed items are handed to the loader's main-thread
                                        // handler as a deferred task, so loading happens later on
                                        // that thread, not on the thread running this task.
                                        loader.mainHandler.post(new DeferredActionTask(loader, items, (AdRequestHandler)callbackDispatcher.secondary, (ResultCallback)callbackDispatcher.tertiary, 8));
                                    }
                                }
                                else {
                                    resultForwarder.onResult(new CrashReporter(21, AdCheckError.AD_CHECK_ERROR_SUPPRESSED, null, null));
                                }
                            }
                        }
                    }
                }
                catch (Exception ex) {
                    final int tag4 = RequestRunner.tag;
                    ex.toString();
                    Log.getStackTraceString(ex);
                    resultForwarder.onResult(new CrashReporter(21, AdCheckError.AD_CHECK_ERROR_AD_CHECK_RESPONSE_UNKNOWN_ERROR, null, ex));
                }
                return;
            }
            case 4: {
                final ResultCompleter resultCompleter = (ResultCompleter)this.receiver;
                final UUID uuid = (UUID)this.subject;
                final String string2 = uuid.toString();
                final androidx.work.Logger sharedInstance = androidx.work.Logger.get();
                final int tag5 = WorkContext.tag;
                Objects.toString(uuid);
                final androidx.work.Data progressData = (androidx.work.Data)this.data;
                Objects.toString(progressData);
                sharedInstance.getClass();
                final WorkContext workContext = (WorkContext)this.target;
                // Both locals read the same database field, so the begin here and the end in the
                // finally block act on one transaction.
                final RoomDatabase database = workContext.database;
                final WorkDatabase database2 = workContext.database;
                database.beginTransaction();
                try {
                    final WorkSpec workSpec = database2.workSpecDao().getWorkSpec(string2);
                    // A missing work spec throws, and the catch below turns that into a failed
                    // completer rather than letting it escape run().
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is stored only while the work is RUNNING; in any other state the
                    // completer still completes normally with nothing written.
                    if (workSpec.state == androidx.work.WorkInfo.State.RUNNING) {
                        final WorkProgress workProgress = new WorkProgress(string2, progressData);
                        final WorkProgressDao progressHandler = database2.workProgressDao();
                        final RoomDatabase progressDatabase = database2;
                        progressDatabase.assertNotSuspendingTransaction();
                        // This nested transaction sits inside the outer one, so the insert is
                        // committed only if the outer transaction is also marked successful before
                        // it ends.
                        progressDatabase.beginTransaction();
                        try {
                            progressHandler.insert(workProgress);
                            progressDatabase.setTransactionSuccessful();
                        }
                        finally {
                            progressDatabase.endTransaction();
                        }
                    }
                    else {
                        androidx.work.Logger.get().getClass();
                    }
                    // The completer is resolved before the outer transaction is marked successful
                    // and ended.
                    resultCompleter.complete(null);
                    database2.setTransactionSuccessful();
                }
                catch (Throwable fail) {
                    final androidx.work.Logger failureInstance = androidx.work.Logger.get();
                    final int tag6 = WorkContext.tag;
                    failureInstance.getClass();
                    // Any throwable, including the missing-spec error above, resolves the
                    // completer as failed; the outer transaction then ends without being marked
                    // successful.
                    resultCompleter.fail(fail);
                }
                finally {
                    database2.endTransaction();
                }
                return;
            }
            case 5: {
                final androidx.appcompat.view.menu.CascadingMenuEntry menuInfo = (androidx.appcompat.view.menu.CascadingMenuEntry)this.subject;
                if (menuInfo != null) {
                    // Close the menu immediately while this flag is raised.
                    ((androidx.appcompat.view.menu.CascadingMenuState)((AdCallbackAdapter)this.target).target).shouldCloseImmediately = true;
                    // Only this one close call runs with the flag raised, since it is reset right
                    // after.
                    menuInfo.menu.close(false);
                    ((androidx.appcompat.view.menu.CascadingMenuState)((AdCallbackAdapter)this.target).target).shouldCloseImmediately = false;
                }
                final MenuItem menuItem = (MenuItem)this.data;
                // The item is opened as a submenu only if it is enabled and has one; flag 4 is
                // passed through as given.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((MenuBuilder)this.receiver).performItemAction(menuItem, 4);
                }
                return;
            }
            case 6: {
                final CoroutineCallback coroutineCallback = (CoroutineCallback)this.data;
                try {
                    // The continuation interceptor is removed from the context before launching,
                    // so the coroutine gets a context without a dispatcher.
                    final CoroutineContext minusKey = ((CoroutineContext)this.subject).minusKey(ContinuationInterceptor.Key);
                    final RoomDatabase roomDatabase = (RoomDatabase)this.receiver;
                    final BinaryFunction function = (BinaryFunction)this.target;
                    CoroutineHelper.launch(minusKey, new androidx.room.TransactionCoroutineBody(roomDatabase, (CoroutineListener)coroutineCallback, (androidx.room.TransactionBlock)function, null));
                }
                catch (Throwable t) {
                    // Only errors thrown while building or launching the coroutine reach onError
                    // here; failures inside the transaction body are handled by that body and its
                    // listener.
                    coroutineCallback.onError(t);
                }
                return;
            }
            case 11: {
                final MediationAdHandler registry = (MediationAdHandler) this.target;
                // The registry's listenerList is used as the reference queue that collected
                // resource references are enqueued on.
                final java.lang.ref.ReferenceQueue<?> queue = (java.lang.ref.ReferenceQueue<?>) registry.listenerList;
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        // remove() blocks until a reference is enqueued, so this thread sleeps
                        // between cleanups.
                        registry.cleanupActiveReference((engine.ResourceWeakReference) queue.remove());
                    } catch (InterruptedException e) {
                        // Catching the interrupt clears the flag, so it is set again here to make
                        // the loop condition end the loop.
                        Thread.currentThread().interrupt();
                    }
                }
                return;
            }
            default: {
                final VastViewListener vastViewListener = (VastViewListener)this.subject;
                // A null listener means nobody is told about the failure.
                if (vastViewListener != null) {
                    vastViewListener.onShowFailed((VastView)this.data, (VastRequest)this.target, (IabError)this.receiver);
                }
                return;
            }
        }
    }
}
