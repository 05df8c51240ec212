/*
 * Receives the AdSelectedEvent for a chosen ad.
 */
package ad.controller;

import app.ads.dispatch.AdSelectedEvent;

public interface AdShowListener2 {
    void onEvent(AdSelectedEvent event);
}
