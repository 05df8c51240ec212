/*
 * Forwards ad events to the host's handler. Each post wraps the builder in an AdHostRunnable
 * together with the stored request context, format, tracker, placement and the context's extra
 * value. Processing then runs wherever the handler runs, not on the caller's thread.
 */
package ad.controller;

import ad.sdk.support.AdRequest2;
import ads.mediation.ProxyHolder;
import ads.mediation.RetrofitBuilder;
import app.ads.dispatch.AdEventSink;
import app.ads.dispatch.AdFormat;
import app.ads.dispatch.MultiTypeListener;

public final class AdEventPoster implements AdEventSink {
    public final AdHost host;
    public final AdRequest2 request;
    public final ProxyHolder context;
    public final AdFormat format;
    public final AdPlacement placement;
    public final MultiTypeListener tracker;

    public AdEventPoster(AdHost host, AdRequest2 request, ProxyHolder context, AdFormat format, AdPlacement placement, MultiTypeListener tracker) {
        this.host = host;
        this.request = request;
        this.context = context;
        this.format = format;
        this.placement = placement;
        this.tracker = tracker;
    }

    /**
     * The cast of context.extra to String throws ClassCastException at post time if extra holds a
     * different type.
     */
    @Override
    public void post(RetrofitBuilder builder) {
        // hand the event over to the host's handler thread
        host.handler.post(new AdHostRunnable(host, request.context, builder, format, tracker, (String) context.extra, placement, 0));
    }
}
