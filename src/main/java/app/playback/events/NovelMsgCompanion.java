/*
 * Callback that forwards a CallbackPayload, with the stored AdLayoutHolder and MessageHandler, to
 * AdRequest2.handleMessageReceived when eventType is 0 and to handleMessageDismissed for any other
 * value.
 */
package app.playback.events;

import app.adrenderer.listeners.Callback;
import app.timeline.MessageHandler;

public final class NovelMsgCompanion implements Callback {
    public final int eventType;
    public final AdLayoutHolder target;
    public final MessageHandler handler;

    public NovelMsgCompanion(AdLayoutHolder target, MessageHandler handler, int i) {
        this.eventType = i;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;

        // A non-CallbackPayload argument raises ClassCastException before any handler runs.
        CallbackPayload callbackPayload = (CallbackPayload) obj;

        switch (i) {
            case 0:
                AdRequest2.handleMessageReceived(this.target, this.handler, callbackPayload);
                return;

            default:
                AdRequest2.handleMessageDismissed(this.target, this.handler, callbackPayload);
                return;
        }
    }
}
