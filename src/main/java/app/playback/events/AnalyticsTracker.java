/*
 * Callback that passes a CallbackPayload and the stored AdLayoutHolder and text to AdRequest2,
 * using handleLanguageRegion for eventType 0 and handleLanguage for any other value.
 */
package app.playback.events;

import app.adrenderer.listeners.Callback;

public final class AnalyticsTracker implements Callback {
    public final int eventType;
    public final AdLayoutHolder target;
    /**
     * The same string serves as either a region or a language, depending only on eventType.
     */
    public final String text;

    public AnalyticsTracker(AdLayoutHolder target, String text, int i) {
        this.eventType = i;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.eventType;

        CallbackPayload callbackPayload = (CallbackPayload) obj;

        switch (i) {
            case 0:
                AdRequest2.handleLanguageRegion(this.target, this.text, callbackPayload);
                return;

            default:
                AdRequest2.handleLanguage(this.target, this.text, callbackPayload);
                return;
        }
    }
}
