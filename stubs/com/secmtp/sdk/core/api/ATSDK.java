// Stand-in for the TopOn SDK type of the same name, relocated under com.secmtp.sdk: no network;
// init keeps the app id and the settings given before it, and starts following the activities
// the placeholder ads show over.
package com.secmtp.sdk.core.api;

import android.content.Context;

import adstandin.CurrentActivity;

public final class ATSDK {
    private static String appId;
    private static String localStrategyAssetPath;
    private static ATSharedPlacementConfig sharedPlacementConfig;

    private ATSDK() {}

    public static void setLocalStrategyAssetPath(Context context, String path) {
        localStrategyAssetPath = path;
    }

    public static void setSharedPlacementConfig(ATSharedPlacementConfig config) {
        sharedPlacementConfig = config;
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        com.secmtp.sdk.core.common.wn.wwm.wv().set(context);
        CurrentActivity.follow(context);
    }

    public static String getAppId() { return appId; }
}
