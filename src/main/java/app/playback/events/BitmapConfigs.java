/*
 * Callback that forwards a CallbackPayload, the AdLayoutHolder and the wasCanceled flag to one of
 * four AdRequest2 load handlers: eventType 0 start, 1 end, 2 error, any other value canceled.
 */
package app.playback.events;

import app.adrenderer.listeners.Callback;

public final class BitmapConfigs implements Callback {
    public final int eventType;
    public final AdLayoutHolder target;
    /**
     * Passed unchanged to whichever handler runs; this class never reads it itself.
     */
    public final boolean wasCanceled;

    /**
     * Unlike the sibling callbacks, the event code comes first in the parameter list.
     */
    public BitmapConfigs(int i, AdLayoutHolder target, boolean z) {
        this.eventType = i;
        this.target = target;
        this.wasCanceled = z;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;

        CallbackPayload callbackPayload = (CallbackPayload) obj;

        switch (i) {
            case 0:
                AdRequest2.handleLoadStart(this.target, this.wasCanceled, callbackPayload);
                return;

            case 1:
                AdRequest2.handleLoadEnd(this.target, this.wasCanceled, callbackPayload);
                return;

            case 2:
                AdRequest2.handleLoadError(this.target, this.wasCanceled, callbackPayload);
                return;

            default:
                AdRequest2.handleLoadCanceled(this.target, this.wasCanceled, callbackPayload);
                return;
        }
    }
}
