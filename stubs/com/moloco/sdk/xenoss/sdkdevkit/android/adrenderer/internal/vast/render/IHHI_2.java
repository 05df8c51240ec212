// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's
// merged classes import. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

/** A renderer of a VAST ad part: the state it shows now. */
public interface IHHI_2 {
    ads2.ValueState l();
}
