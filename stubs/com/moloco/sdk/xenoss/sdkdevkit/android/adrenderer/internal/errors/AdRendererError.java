// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) that the app's
// merged classes import; only their unreached branches use it. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

/** An internal error of an ad's renderer. */
public class AdRendererError {
}
