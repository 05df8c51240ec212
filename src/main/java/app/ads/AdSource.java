/*
 * Contract for a loaded ad that can show on an Activity and report its price, bid controller and
 * readiness.
 */
package app.ads;

import bid.BidController;

import android.app.Activity;

import org.json.JSONException;

public interface AdSource {
    void show(Activity activity) throws JSONException;

    String getPrice();

    BidController getBidController();

    boolean isReady();
}
