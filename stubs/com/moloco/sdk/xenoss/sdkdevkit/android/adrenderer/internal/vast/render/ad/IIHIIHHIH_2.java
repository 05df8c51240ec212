// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's
// merged classes import. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaylistItemRenderer;

/** The end card of a VAST ad. */
public final class IIHIIHHIH_2 extends PlaylistItem {
    public IIHIIHHIH_2(PlaylistItemRenderer renderer) {
        super(renderer);
    }
}
