// Stand-in for the Meta Audience Network SDK type of the same name (com.facebook.ads): no network;
// initialisation only marks the SDK ready.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {}

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
