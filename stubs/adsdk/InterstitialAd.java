// Stand-in for an ad SDK's load request and ads under the made-up names (package adsdk) that the app's merged
// classes import (no registry serves the SDK, no ad server is reached). Called members only.
package adsdk;

import android.content.Context;

/** A loaded interstitial ad of a unit. */
public final class InterstitialAd {
    public final Context context;
    public final String unitId;
    public final AdResponse response;

    public InterstitialAd(Context context, String unitId, AdResponse response) {
        this.context = context;
        this.unitId = unitId;
        this.response = response;
    }
}
