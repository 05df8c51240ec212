/*
 * Holds one value built by IndexedFactory(1) and wrapped with LazyFactory.lazy; INSTANCE carries
 * no state of its own.
 */
package com.moloco.sdk.service_locator;

import ads.mediation.LazyFactory;

import org.jetbrains.annotations.NotNull;

public final class AppServices {

    public static final int CAPACITY = 8;

    @NotNull
    public static final AppServices INSTANCE = new AppServices();

    @NotNull
    public static final AnalyticsEvents.AdConfig2 appLazy = LazyFactory.lazy(new IndexedFactory(1));

}
