// Stand-in for an internal type of the InMobi SDK (com.inmobi.media) under the obfuscated name that the app's
// merged classes name. No ad is shown. Called members only.
package com.inmobi.media;

import android.content.Context;

/** The SDK's background set-up steps; the stand-in SDK keeps no state, so they do nothing. */
public class cf {
    public static void b(Context context) {
    }

    public static void d(Context context) {
    }
}
