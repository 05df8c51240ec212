// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's
// merged classes name: a template ad's renderer; renders nothing. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

/** Renders a template ad. */
public interface b_2 {
    /** Tells the renderer that the ad's content is ready. */
    void a(Object content);
}
