// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

/** The screen the ad is shown on, as the renderer reports it. */
public class IIIHIIHHHI_2 {
}
