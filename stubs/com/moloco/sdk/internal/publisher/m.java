// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.internal.publisher) under the obfuscated name
// that the app's merged classes call; only their unreached branches use it. No ad is shown. Called members only.
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenData;

/** A native ad's publisher side: it keeps the screen it is shown on. */
public class m {
    public ScreenData screen;

    /** Records the screen the ad is on and hands the ad back. */
    public static Object a(m ad, ScreenData screen) {
        ad.screen = screen;
        return ad;
    }
}
