// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) that the app's
// merged classes import. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaylistItemRenderer;

/** The MRAID item of a VAST ad's playlist. */
public final class MraidPlaylistItem extends PlaylistItem {
    public MraidPlaylistItem(PlaylistItemRenderer renderer) {
        super(renderer);
    }
}
