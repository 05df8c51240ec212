// Stand-in for an internal type of the Moloco SDK (com.moloco.sdk) under the made-up name that the app's
// merged classes name: a template ad with its renderer and content; renders nothing. Called members only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.b_2;

/** A template ad: its renderer [IIHIHIIH], its content [IIIIIHI] and what it depends on [IHIHHHIH]. */
public class IIHIHIIH_2 {
    public final b_2 IIHIHIIH;
    public final Object IIIIIHI;
    public final Object IHIHHHIH;

    public IIHIHIIH_2(b_2 renderer, Object content, Object dependency) {
        IIHIHIIH = renderer;
        IIIIIHI = content;
        IHIHHHIH = dependency;
    }
}
