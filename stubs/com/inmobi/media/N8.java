// Stand-in for an internal type of the InMobi SDK (com.inmobi.media) under the obfuscated name that the app's
// merged classes name; only their unreached branches use it. No ad is shown. Called members only.
package com.inmobi.media;

import android.view.View;

/** A native ad's view: a click on its privacy icon opens the ad's privacy page, which no stand-in ad has. */
public class N8 {
    public static void a(N8 ad, n8 asset, View clicked) {
    }
}
