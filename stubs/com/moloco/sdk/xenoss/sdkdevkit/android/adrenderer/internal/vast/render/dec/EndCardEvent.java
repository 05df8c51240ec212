// Stand-in for an internal type of the Moloco SDK under the made-up name that the app's merged classes
// import: no network, nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

/** The events an ad's end card reports. */
public enum EndCardEvent {
    ClickThrough
}
