// Stand-in for an internal type of the Moloco SDK's MRAID renderer under the made-up name that the app's
// merged classes implement; it names no member that they call. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

/** Hears an MRAID view's events. */
public interface IIIIHII_2 {
}
