// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's
// merged classes import. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.IHHI_2;

/** The part of a VAST ad on screen, with the renderer that shows it. */
public abstract class HIHIH_2 {
    public final IHHI_2 IHIHHHIH;

    protected HIHIH_2(IHHI_2 renderer) {
        this.IHIHHHIH = renderer;
    }
}
