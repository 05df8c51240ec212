// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) that the app's
// merged classes import; only their unreached branches use it. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.CreativeType;

/** A fullscreen ad of any creative type; [creativeType] is its type once known. */
public class AggregatedFullscreenAd {
    public CreativeType creativeType;
}
