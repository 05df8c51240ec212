// Stand-in for an internal type of the Moloco SDK's ad renderer that the app's merged classes name; only their
// unreached branches use it. Nothing is rendered. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

/** The app icon of an end card: its size, where it is found and where it is drawn. */
public final class DecAppIcon {
    public final Object size;
    public final String uri;
    public final Object position;

    public DecAppIcon(Object size, String uri, Object position) {
        this.size = size;
        this.uri = uri;
        this.position = position;
    }
}
