/*
 * Holds a single value built by IndexedFactory(23) and wrapped with LazyFactory.lazy; INSTANCE has
 * no state of its own.
 */
package com.moloco.sdk.service_locator;

import ads.mediation.LazyFactory;

import org.jetbrains.annotations.NotNull;

public final class MiscServices {

    @NotNull
    public static final AnalyticsEvents.AdConfig2 configLazy = LazyFactory.lazy(new IndexedFactory(23));

    public static final int CAPACITY = 8;

    @NotNull
    public static final MiscServices INSTANCE = new MiscServices();

}
