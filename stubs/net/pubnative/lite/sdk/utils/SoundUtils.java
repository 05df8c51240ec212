// Stand-in for a helper of the HyBid SDK (net.pubnative.lite), which no registry serves. Called members only.
package net.pubnative.lite.sdk.utils;

import android.content.Context;

/** Reads the device's sound settings for the SDK's ads; the stand-in SDK plays no ad, so it reads nothing. */
public class SoundUtils {
    public static void readSoundSettings(Context context) {
    }
}
