// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) that the app's
// merged classes import. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

/** The renderer of a VAST playlist item: the state it shows now. */
public interface PlaylistItemRenderer {
    ads2.ValueState l();
}
