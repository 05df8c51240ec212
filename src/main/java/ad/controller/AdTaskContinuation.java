/*
 * Implements three callback interfaces and stores five untyped references whose meaning depends on
 * kind and on which method is called. As an event callback, it builds an ActionRunnable from the
 * host, listener, event, request context, request params and spec. It then posts that runnable to
 * the host's main handler, so the listener work runs on that handler's thread. As a Task
 * Continuation, it passes all fields plus the finished task to a static ConfigFetchHandler method
 * and returns that method's result.
 */
package ad.controller;

import app.ads.dispatch.AdEventCallback;
import app.ads.dispatch.AdLifecycleListener;
import app.ads.dispatch.AdRequestParams;
import app.ads.dispatch.AdSpec;
import app.ads.dispatch.MultiTypeListener;
import ad.sdk.support.AdRequest2;
import ad.sdk.support.AdRequestContext;
import ads.mediation.RetrofitBuilder;
import crash.report.CrashReporter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.Map;

public final class AdTaskContinuation
        implements Continuation, AdEventCallback, AdLifecycleListener {

    public final int kind;
    public final Object owner;
    public final Object primaryTask;
    public final Object secondaryTask;
    public final Object timestamp;
    public final Object extras;

    public AdTaskContinuation(Object o, Object o2, Object o3, Object o4, Object o5, int i) {
        this.kind = i;
        this.owner = o;
        this.primaryTask = o2;
        this.secondaryTask = o3;
        this.timestamp = o4;
        this.extras = o5;
    }

    @Override
    public void onEvent(CrashReporter event) {
        // Kind 0 reads the request context from an AdRequest2 in primaryTask and the params
        // directly from secondaryTask. Other kinds take the context directly from primaryTask and
        // the params from the value of a RetrofitBuilder in secondaryTask.
        switch (kind) {
            case 0: {
                AdRequest2 adRequest = (AdRequest2) primaryTask;
                AdHost host = (AdHost) owner;
                AdRequestContext context = adRequest.requestContext;
                MultiTypeListener listener = (MultiTypeListener) extras;
                AdRequestParams request = (AdRequestParams) secondaryTask;
                AdSpec format = (AdSpec) timestamp;
                host.mainHandler.post(new ActionRunnable(host, listener, event, context, request, format, 0));
                return;
            }
            default: {
                RetrofitBuilder retrofitBuilder = (RetrofitBuilder) secondaryTask;
                AdHost host2 = (AdHost) owner;
                AdRequestParams request2 = (AdRequestParams) retrofitBuilder.value;
                MultiTypeListener listener2 = (MultiTypeListener) extras;
                AdRequestContext context2 = (AdRequestContext) primaryTask;
                AdSpec format2 = (AdSpec) timestamp;
                host2.mainHandler.post(new ActionRunnable(host2, listener2, event, context2, request2, format2, 0));
                return;
            }
        }
    }

    /**
     * Ignores kind. owner must be a ConfigFetchHandler, primaryTask and secondaryTask Tasks,
     * timestamp a Date and extras a Map, or the casts throw.
     */
    @Override
    public Object then(Task task) {
        return ConfigFetchHandler.IHIHHHIH((ConfigFetchHandler) this.owner,
                (Task) this.primaryTask, (Task) this.secondaryTask,
                (Date) this.timestamp, (Map) this.extras, task);
    }
}
