// Stand-in for an internal type of the Xiaomi ad SDK (com.zeus.gmc.sdk.mobileads) under the made-up name
// that the app's merged classes import; only their unreached branches use it. Called members only.
package com.zeus.gmc.sdk.mobileads.layout.d;

import android.graphics.Bitmap;

/** An ad layout's image state: the bitmap it shows once loaded. */
public class j {
    public Bitmap bitmap;

    public void a(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
