// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import android.view.View;

/** A rendered ad's click handler: a click opens the ad's url, which no stand-in ad has. */
public class b_2 {
    public static void a(b_2 renderer, String url, View clicked) {
    }
}
