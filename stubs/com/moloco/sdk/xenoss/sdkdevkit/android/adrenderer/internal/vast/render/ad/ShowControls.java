// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk.xenoss) that the
// app's merged classes name; only their unreached branches use it. No ad is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

/** The controls are to show. */
public final class ShowControls extends VastAdEvent {
    public static final ShowControls b = new ShowControls();
}
