// Stand-in for the TopOn SDK type of the same name (com.anythink): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.anythink.core.api;

import android.content.Context;

import adstandin.CurrentActivity;

/** Init keeps the app id (there is nothing to connect to) and starts following the activities the ads show over. */
public final class ATSDK {
    private static String appId;

    private ATSDK() {}

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        CurrentActivity.follow(context);
    }

    public static String getAppId() { return appId; }
}
