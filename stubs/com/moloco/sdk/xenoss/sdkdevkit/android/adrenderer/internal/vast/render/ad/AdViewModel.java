// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.xenoss) under the made-up name that the
// app's merged classes name; only their unreached branches use it. No ad is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** The view model that a VAST ad view is built from. */
public class AdViewModel {
}
