// Stand-in for an ad SDK's load request and ads under the made-up names (package adsdk) that the app's merged
// classes import (no registry serves the SDK, no ad server is reached). Called members only.
package adsdk;

import android.content.Context;
import android.os.Handler;

/** A load of one ad unit, with the handler its answer is delivered on. */
public final class AdLoadRequest {
    public final Context appContext;
    public final String unitId;
    public final Handler handler;

    public AdLoadRequest(Context appContext, String unitId, Handler handler) {
        this.appContext = appContext;
        this.unitId = unitId;
        this.handler = handler;
    }
}
