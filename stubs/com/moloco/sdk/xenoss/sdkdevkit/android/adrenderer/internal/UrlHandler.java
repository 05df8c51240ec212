// Stand-in for an internal type of the Moloco SDK that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/** Opens an ad's click-through address. */
public interface UrlHandler {
    void open(String url);
}
