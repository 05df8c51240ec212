// Part of the TTVideoEngine (video player SDK) stand-in: the VOD licence that every video start
// needs, named by the drama SDK's licenseAssertPath and read from the app's assets. No key to
// verify a licence is held here, so every start is refused; the refusal says why.
package com.ss.ttvideoengine;

import android.content.Context;

import java.io.InputStream;

public final class VodLicense {
    private static Context context;
    private static String assetPath;

    private VodLicense() {
    }

    public static synchronized void register(Context appContext, String licenseAssetPath) {
        context = appContext.getApplicationContext();
        assetPath = licenseAssetPath;
    }

    /** Why playback is refused; null would mean a verified licence, which cannot happen here. */
    public static synchronized String refusal() {
        if (context == null || assetPath == null || assetPath.isEmpty()) return "VOD license is not configured";
        try (InputStream ignored = context.getAssets().open(assetPath)) {
            return "VOD license " + assetPath + " cannot be verified";
        } catch (Exception e) {
            return "VOD license " + assetPath + " not found";
        }
    }
}
