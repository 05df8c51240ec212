/*
 * Callback that forwards a CallbackPayload, together with the AdLayoutHolder and EventHandler
 * fixed at construction, to one of two AdRequest2 handlers chosen by eventType.
 */
package app.playback.events;

import app.adrenderer.listeners.Callback;
import app.timeline.EventHandler;

public final class AdConfig2 implements Callback {
    public final int eventType;
    public final AdLayoutHolder target;
    public final EventHandler handler;

    public AdConfig2(AdLayoutHolder target, EventHandler handler, int i) {
        this.eventType = i;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;

        // Any argument other than a CallbackPayload throws ClassCastException here, before either
        // handler runs.
        CallbackPayload callbackPayload = (CallbackPayload) obj;

        switch (i) {
            case 0:
                AdRequest2.handleAdLoaded(this.target, this.handler, callbackPayload);
                return;

            // Every eventType other than 0, negative values included, routes to handleAdShown.
            default:
                AdRequest2.handleAdShown(this.target, this.handler, callbackPayload);
                return;
        }
    }
}
