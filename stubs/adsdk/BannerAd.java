// Stand-in for an ad SDK's load request and ads under the made-up names (package adsdk) that the app's merged
// classes import (no registry serves the SDK, no ad server is reached). Called members only.
package adsdk;

import android.content.Context;

/** A loaded banner ad of a unit. */
public final class BannerAd {
    public final Context context;
    public final String unitId;
    public final AdResponse response;

    public BannerAd(Context context, String unitId, AdResponse response) {
        this.context = context;
        this.unitId = unitId;
        this.response = response;
    }
}
