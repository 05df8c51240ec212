// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) that the app's
// merged classes import. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaylistItemRenderer;

/** An item of a VAST ad's playlist, with the renderer that shows it. */
public abstract class PlaylistItem {
    public final PlaylistItemRenderer renderer;

    protected PlaylistItem(PlaylistItemRenderer renderer) {
        this.renderer = renderer;
    }
}
