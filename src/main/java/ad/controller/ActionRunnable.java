/*
 * Packages one of six deferred calls as a Runnable. The constructor stores up to six untyped
 * operands and a case index, and run() casts the operands to the types that case expects and then
 * makes the call. Case 0 is the only case with its own logic: it reports a stored error to a
 * listener, then queues a new ad request on the host. Cases 1 to 4 and the default pass their
 * operands straight to static methods of other classes. Operands of the wrong type throw
 * ClassCastException only when run() executes, not when the Runnable is built.
 */
package ad.controller;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.ads.dispatch.AdFormat;
import app.ads.dispatch.AdPlacement;
import app.ads.dispatch.MultiTypeListener;
import app.layout.MutableRange;
import app.runner.AdCheckError;
import ad.sdk.support.AdRequestContext;
import crash.report.CrashReporter;
import viewport.ViewportSpec;
import request.AdRequest;

import com.applovin.impl.g4;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.ads.a;
import com.applovin.impl.mediation.h;
import com.applovin.impl.r4;
import com.applovin.impl.sdk.k;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.vungle.ads.internal.ui.VungleWebClient;
import com.vungle.ads.internal.ui.view.WebViewAPI;

public final class ActionRunnable implements Runnable {
    /**
     * Operands are positional, and what each slot must hold depends on caseIndex, so the
     * constructor arguments and the matching run() case must agree on order.
     */
    public final Object target;
    public final Object provider;
    public final Object parameters;
    public final Object parameters1;
    public final Object parameters2;
    public final Object parameters3;
    /**
     * Values 0 to 4 select a named case; every other value, negative ones included, runs the
     * default branch.
     */
    public final int caseIndex;

    public ActionRunnable(Object target, Object provider, Object parameters, Object parameters1, Object parameters2,
                          Object parameters3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.provider = provider;
        this.parameters = parameters;
        this.parameters1 = parameters1;
        this.parameters2 = parameters2;
        this.parameters3 = parameters3;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                AdHost host = (AdHost) target;
                // Dereferences the host first, so a null target throws NullPointerException before
                // the listener is told anything.
                host.getClass();
                CrashReporter errorHolder = (CrashReporter) parameters;
                AdCheckError result = (AdCheckError) errorHolder.primary;
                AdConfig3 errorInfo = result.value;
                MultiTypeListener errorListener = (MultiTypeListener) provider;
                // The error reaches the listener before the new request is queued, so listeners
                // see it even if building or posting the request fails.
                errorListener.dispatchError(errorInfo);
                MutableRange range = host.layoutConfig.toJson();
                // The viewport comes from the host's layout config as it stands when run()
                // executes, not when this Runnable was created.
                ViewportSpec viewportSpec = new ViewportSpec(1, 1, 1, range);
                AdRequestContext context = (AdRequestContext) parameters1;
                AdPlacement placement = (AdPlacement) parameters2;
                AdFormat adFormatTag = (AdFormat) parameters3;
                // The same error holder whose primary error went to the listener is passed into
                // the new request.
                AdRequest adRequest = new AdRequest(context, placement, adFormatTag, errorHolder, viewportSpec, 0L,
                        null, null);
                host.eventQueue.post(adRequest);
                break;
            case 1:
                r4 sdkUtils4 = (r4) parameters2;
                Activity activity4 = (Activity) parameters3;
                MediationServiceImpl mediationService = (MediationServiceImpl) target;
                g4 listenerWrapper = (g4) provider;
                h mediatedAd = (h) parameters;
                MaxAdapterParametersImpl adapterParameters = (MaxAdapterParametersImpl) parameters1;
                MediationServiceImpl.HIIHHHIHHIIHH(mediationService, listenerWrapper, mediatedAd, adapterParameters,
                        sdkUtils4, activity4);
                break;
            case 2:
                ViewGroup parent = (ViewGroup) parameters2;
                androidx.lifecycle.IHIIHIHHIH_2 lifecycleOwner = (androidx.lifecycle.IHIIHIHHIH_2) parameters3;
                MaxFullscreenAdImpl.IIIHIIHHHI((MaxFullscreenAdImpl) target, (String) provider, (String) parameters,
                        (Activity) parameters1, parent, lifecycleOwner);
                break;
            case 3:
                k sdk = (k) parameters2;
                String stringArg = (String) parameters3;
                a.IHIHHHIH((String) target, (String) provider, (MaxAdFormat) parameters, (String) parameters1, sdk,
                        stringArg);
                break;
            case 4:
                r4 sdkUtils2 = (r4) parameters2;
                g4 listenerWrapper2 = (g4) parameters3;
                h.HIIIIH((h) target, (MaxSignalProvider) provider, (MaxAdapterSignalCollectionParameters) parameters,
                        (Activity) parameters1, sdkUtils2, listenerWrapper2);
                break;
            // All casts are evaluated before the call, so a wrong operand type shows up as
            // ClassCastException here rather than inside the callee.
            default:
                VungleWebClient webClient = (VungleWebClient) parameters2;
                WebView webView = (WebView) parameters3;
                VungleWebClient.IIIIIHI((WebViewAPI.MraidDelegate) target, (String) provider,
                        (kotlinx.serialization.json.IIHIHIIH_2) parameters, (Handler) parameters1, webClient, webView);
        }
    }
}
