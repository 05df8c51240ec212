// Stand-in for the Verve/PubNative HyBid SDK type of the same name (net.pubnative.lite), which no registry here
// serves: no viewability measurement; it only records that it was started. Called members only.
package net.pubnative.lite.sdk.viewability.baseom;

import android.app.Application;

public class BaseViewabilityManager {
    private Application application;

    /** Starts the manager for the app. */
    public static void start(BaseViewabilityManager manager, Application application) {
        manager.application = application;
    }

    public boolean isStarted() {
        return application != null;
    }
}
