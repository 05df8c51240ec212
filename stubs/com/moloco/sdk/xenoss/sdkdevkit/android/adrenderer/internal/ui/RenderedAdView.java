// Stand-in for an internal type of the Moloco SDK's ad renderer under the obfuscated name that the app's merged
// classes name; only their unreached branches use it. Nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ScreenData;

/** A rendered ad view and the screen it is laid out for. */
public class RenderedAdView {
    public ScreenData screen;
}
