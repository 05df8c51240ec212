// Stand-in for an internal type of the Moloco SDK's ad renderer under the obfuscated name that the app's merged
// classes name; only their unreached branches use it. Nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.IIIHIIHHHI_2;

/** A rendered ad view and the screen it is laid out for. */
public class HIIHIHHIIIHH_2 {
    public IIIHIIHHHI_2 screen;
}
