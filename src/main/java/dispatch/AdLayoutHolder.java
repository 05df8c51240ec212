/*
 * Packs a deferred action into a Runnable: the kind code fixed at construction selects one branch
 * of the switch in run, and that branch casts owner and payload to the types it expects. Branches
 * merge a registry entry's constrained spec into a subscription hub, finish a draw listener,
 * adjust activities and windows, bridge a ListenableFuture to a continuation, complete a worker's
 * foreground-info future, set up Open Measurement sessions and view registration, and deliver VAST
 * load, success and error callbacks. The fields are final, so each run uses the same inputs. A
 * kind that does not match its argument types fails with ClassCastException.
 */
package dispatch;

import registry.DeviceInfoService;
import registry.ObserverRegistry;

import specs.TaskSpec;

import keys.SpecKeys;

import results.ResultUtils;

import coroutines.ResumableContinuation;

import metrics.DrawState;

import checks.StateChecks;

import drawing.DrawHolder;

import futures.PendingResult;

import app.task2.DispatchRunnable;

import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import androidx.core.app.HHHHI_2;
import androidx.core.app.IHHI_2;
import androidx.work.Worker;

import com.ralrero.protobuf.HIIIHIIHHH_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.iab.omid.library.appodeal.adsession.AdSessionConfiguration;
import com.iab.omid.library.appodeal.adsession.AdSessionContext;
import com.iab.omid.library.appodeal.adsession.CreativeType;
import com.iab.omid.library.appodeal.adsession.ImpressionType;
import com.iab.omid.library.appodeal.adsession.Owner;
import com.iab.omid.library.appodeal.adsession.Partner;

import io.bidmachine.ads.networks.adaptiverendering.measurer.OMHtmlMeasurer;
import io.bidmachine.ads.networks.adaptiverendering.measurer.OMMeasurer;
import io.bidmachine.core.Logger;
import io.bidmachine.iab.IabError;
import io.bidmachine.iab.mraid.IIIIIHI_2;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.vast.VastRequest;
import io.bidmachine.iab.vast.VastRequestListener;
import io.bidmachine.iab.vast.processor.VastAd;
import io.bidmachine.measurer.OMSDKSettings;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;

public final class AdLayoutHolder implements Runnable {
    /**
     * Selects the branch in run: values 0 to 13 have their own cases, and any other value falls
     * through to the VAST error branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public AdLayoutHolder(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Assigns the same three fields as the first constructor in a different argument order; the
     * boolean argument reaches no field.
     */
    public AdLayoutHolder(Object payload, Object owner, boolean unused, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ObserverRegistry registry = ((SubscriptionHub) owner).manager.registry;
                String id = (String) payload;
                TaskSpec spec;
                // Under the registry lock, the id is looked up among active entries first and then
                // among pending ones. For example, an id found only in pendingEntries still yields
                // its spec, while an id in neither map gives null and the branch does nothing.
                synchronized (registry.lock) {
                    DeviceInfoService entry = (DeviceInfoService) registry.activeEntries.get(id);
                    if (entry == null) {
                        entry = (DeviceInfoService) registry.pendingEntries.get(id);
                    }
                    spec = entry != null ? entry.spec : null;
                }
                // Only specs with constraints are tracked. The hub lock keeps the key map, the
                // tracked set and the tracker update in step, and the tracker receives the whole
                // set each time rather than only the new spec.
                if (spec != null && spec.hasConstraints()) {
                    SubscriptionHub hub = (SubscriptionHub) owner;
                    synchronized (hub.lock) {
                        hub.specsByKey.put(SpecKeys.keyOf(spec), spec);
                        hub.trackedSpecs.add(spec);
                        hub.tracker.replace(hub.trackedSpecs);
                    }
                }
                break;
            case 1:
                // Marks drawing as done, both globally and on the holder, then detaches the
                // OnDrawListener passed as payload so it stops firing, and clears the holder's
                // queued callbacks.
                DrawState drawState = DrawState.getInstance();
                StateChecks.verify();
                drawState.drawn.set(true);
                DrawHolder holder = (DrawHolder) owner;
                holder.state.done = true;
                holder.view.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) payload);
                holder.state.callbacks.clear();
                break;
            // Stores owner into the IHIHHHIH field of the HHHHI_2 payload.
            case 2:
                ((HHHHI_2) payload).IHIHHHIH = owner;
                break;
            // Unregisters owner from the activity lifecycle callbacks of the Application passed as
            // payload.
            case 3:
                ((Application) payload).unregisterActivityLifecycleCallbacks((HHHHI_2) owner);
                break;
            case 4:
                // Only a failure to stop the activity is rethrown; anything else is ignored.
                Method method;
                try {
                    // Uses the four-argument method when it is present and otherwise the
                    // three-argument IHHI_2.HIIHHHIHHIIHH; both receive payload as the target,
                    // with owner and false as arguments.
                    method = IHHI_2.IIIHIIHHHI;
                    if (method != null) {
                        method.invoke(payload, owner, false, "AppCompat recreation");
                    } else {
                        IHHI_2.HIIHHHIHHIIHH.invoke(payload, owner, false);
                    }
                    break;
                } catch (RuntimeException e) {
                    // The rethrow needs the exact RuntimeException class, not a subclass, plus the
                    // message prefix. The other paths return from run, which has the same effect
                    // as break because nothing follows the switch.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            case 5:
                // get blocks until the future completes, so running this branch before completion
                // stalls the calling thread.
                ResumableContinuation abstractcontinuation = (ResumableContinuation) payload;
                try {
                    Object result = (Object) ((ListenableFuture) owner).get();
                    abstractcontinuation.resumeWith(result);
                    break;
                } catch (Throwable throwable) {
                    // Unwraps the cause that get wraps in an ExecutionException; a throwable with
                    // no cause is passed on as is.
                    Throwable cause = throwable.getCause();
                    if (cause == null) {
                        cause = throwable;
                    }
                    // Cancellation cancels the continuation instead of resuming it with a failure
                    // result, and the check is made on the thrown object rather than on its cause.
                    if (throwable instanceof CancellationException) {
                        abstractcontinuation.cancel(cause);
                    } else {
                        abstractcontinuation.resumeWith(
                            ResultUtils.toFailure(cause)
                        );
                    }
                    break;
                }
            case 6:
                PendingResult abstractfuture = (PendingResult) payload;
                try {
                    // Any failure from getForegroundInfo completes the future exceptionally
                    // instead of propagating out of run.
                    abstractfuture.set(((Worker) owner).getForegroundInfo());
                    break;
                } catch (Throwable e) {
                    abstractfuture.setException(e);
                    break;
                }
            case 7:
                try {
                    android.view.Window window = ((Activity) payload).getWindow();
                    // The owner is unboxed from an Integer to get the soft-input mode. A null
                    // window skips the call, and any exception, including a failed cast, is
                    // swallowed.
                    if (window != null) {
                        window.setSoftInputMode((int) owner);
                    }
                    break;
                } catch (Exception e) {
                    break;
                }
            // Shows the presenter held in the owner's IIHIHIIH field on the activity passed as
            // payload.
            case 8:
                ((presenters.AdPresenter) ((HIIIHIIHHH_2) owner).IIHIHIIH).show((Activity) payload);
                break;
            case 9:
                OMMeasurer measurer = (OMHtmlMeasurer) owner;
                try {
                    Partner partner = OMSDKSettings.getPartner();
                    // Prepares the session at most once: it is skipped when no partner is
                    // configured or the measurer already reports a prepared session. The
                    // configuration is HTML display, with the impression counted from the start of
                    // rendering and native owners, and the payload web view goes into the session
                    // context.
                    if (partner != null && !measurer.isSessionPrepared()) {
                        AdSessionConfiguration adsessionconfiguration =
                            AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY,
                                ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NATIVE, false);
                        AdSessionContext adsessioncontext =
                            AdSessionContext.createHtmlAdSessionContext(partner, (WebView) payload, "", "");
                        measurer.prepareAdSession(adsessionconfiguration, adsessioncontext);
                    }
                    break;
                } catch (Throwable e) {
                    Logger.w(e);
                    break;
                }
            case 10:
                OMMeasurer sdk = (OMMeasurer) owner;
                try {
                    // Registration is skipped while no session exists, and the log call runs only
                    // after registerAdView returns.
                    if (sdk.adSession != null) {
                        sdk.adSession.registerAdView((View) payload);
                        sdk.log("registerView");
                    }
                    break;
                } catch (Throwable e) {
                    Logger.w(e);
                    break;
                }
            case 11:
                // Builds the follow-up runnable, which wraps this holder with code 17, then passes
                // the point's x and y and the stored HIIHHHIHHIIHH value to MraidAdView.a along
                // with it.
                DispatchRunnable handlerrunnable = new DispatchRunnable(this, 17);
                IIIIIHI_2 mraid = (IIIIIHI_2) owner;
                android.graphics.Point point = (Point) payload;
                int score = point.x;
                int pageTitle = point.y;
                int width = mraid.HIIHHHIHHIIHH;
                MraidAdView mraidview = mraid.HHHHI;
                Runnable runnable = handlerrunnable;
                MraidAdView.a(mraidview, score, pageTitle, width, runnable);
                break;
            case 12:
                // Reports the owner request as loaded to the listener passed as payload.
                VastRequestListener vastrequestlistener = (VastRequestListener) payload;
                vastrequestlistener.onVastLoaded((VastRequest) owner);
                break;
            case 13:
                VastRequest inner = (VastRequest) owner;
                VastAd ad = (VastAd) payload;
                // The null check guards the onSuccess call on the value that VastRequest.f returns
                // for this request.
                if (VastRequest.f(inner) != null) {
                    VastRequest.f(inner).onSuccess(inner, ad);
                }
                break;
            // Catches every kind not matched above, so any unexpected code is treated as a VAST
            // error delivery and owner and payload are cast for it.
            default: {
                VastRequest request = (VastRequest) owner;
                IabError error = (IabError) payload;
                if (VastRequest.f(request) != null) {
                    VastRequest.f(request).onError(request, error);
                }
                break;
            }
        }
    }
}
