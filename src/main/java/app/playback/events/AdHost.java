/*
 * Callback that forwards a CallbackPayload, with the AdLayoutHolder and Exception fixed at
 * construction, to one of four AdRequest2 handlers picked by eventType: 0 started, 1 paused, 2
 * resumed.
 */
package app.playback.events;

import app.adrenderer.listeners.Callback;

public final class AdHost implements Callback {
    public final int eventType;
    public final AdLayoutHolder target;
    public final Exception error;

    public AdHost(AdLayoutHolder target, Exception e, int i) {
        this.eventType = i;
        this.target = target;
        this.error = e;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;

        CallbackPayload callbackPayload = (CallbackPayload) obj;

        switch (i) {
            case 0:
                AdRequest2.handleAdStarted(this.target, this.error, callbackPayload);
                return;

            case 1:
                AdRequest2.handleAdPaused(this.target, this.error, callbackPayload);
                return;

            case 2:
                AdRequest2.handleAdResumed(this.target, this.error, callbackPayload);
                return;

            // Every value other than 0, 1 or 2 falls through to handleAdEnded, so an out-of-range
            // code is never rejected.
            default:
                AdRequest2.handleAdEnded(this.target, this.error, callbackPayload);
                return;
        }
    }
}
