// Stand-in for an internal type of the Xiaomi ad SDK (com.zeus.gmc) under the obfuscated name that the app's
// merged classes call; only their unreached branches use it. No ad is shown. Called members only.
package com.zeus.gmc.sdk.mobileads.layout.b;

import android.graphics.Bitmap;

/** A loaded ad image's receiver. */
public class c {
    public Bitmap bitmap;

    public void a(Bitmap loaded) {
        bitmap = loaded;
    }
}
