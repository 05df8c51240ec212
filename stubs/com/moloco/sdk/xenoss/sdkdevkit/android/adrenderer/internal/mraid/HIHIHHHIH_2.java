// Stand-in for an internal type of the Moloco SDK's MRAID renderer under the made-up name that the app's
// merged classes destroy. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

/** An MRAID ad part that holds its web view until it is destroyed. */
public class HIHIHHHIH_2 {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
