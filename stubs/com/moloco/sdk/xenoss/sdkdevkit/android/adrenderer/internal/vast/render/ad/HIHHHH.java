// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's
// merged classes import. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.IHHI_2;

/** The linear (video) part of a VAST ad. */
public final class HIHHHH extends HIHIH_2 {
    public HIHHHH(IHHI_2 renderer) {
        super(renderer);
    }
}
