// Stand-in for an internal type of the Moloco SDK's ad renderer under the made-up name that the app's
// merged classes destroy. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/** A renderer part that holds views until it is destroyed. */
public class d {
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
