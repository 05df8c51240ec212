// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) that the app's
// merged classes name: a template ad with its renderer and content; renders nothing. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.b_2;

/** A template ad: its renderer, its content and what it depends on. */
public class TemplateAd {
    public final b_2 renderer;
    public final Object content;
    public final Object dependency;

    public TemplateAd(b_2 renderer, Object content, Object dependency) {
        this.renderer = renderer;
        this.content = content;
        this.dependency = dependency;
    }
}
