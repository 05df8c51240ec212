// Stand-in for a helper of the HyBid SDK (net.pubnative.lite), which no registry serves. Called members only.
package net.pubnative.lite.sdk.vpaid.utils;

import android.content.Context;

/** Prepares the SDK's video ad cache folder; the stand-in SDK caches no video, so there is none. */
public class FileUtils {
    public static void prepareVideoCache(Context context) {
    }
}
