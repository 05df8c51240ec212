/*
 * Holds two values wrapped with LazyFactory.lazy, from IndexedFactory indices 12 and 13. Only the
 * first has a typed getter, which returns it as a MediaRenderer.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRenderer;

import ads.mediation.LazyFactory;

import org.jetbrains.annotations.NotNull;

public final class RenderServices {

    public static final int CAPACITY = 8;

    @NotNull
    public static final RenderServices INSTANCE = new RenderServices();

    @NotNull
    public static final AnalyticsEvents.AdConfig2 rendererLazyB = LazyFactory.lazy(new IndexedFactory(12));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 rendererLazyC = LazyFactory.lazy(new IndexedFactory(13));

    /**
     * Relies on factory index 12 producing a MediaRenderer; otherwise the cast throws.
     */
    public static final MediaRenderer getRenderer() {
        return (MediaRenderer) rendererLazyB.getValue();
    }

}
