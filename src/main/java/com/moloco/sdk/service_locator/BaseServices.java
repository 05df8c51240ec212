/*
 * Holds one value built by IndexedFactory(0) and wrapped with LazyFactory.lazy; INSTANCE carries
 * no state of its own.
 */
package com.moloco.sdk.service_locator;

import ads.mediation.LazyFactory;

import org.jetbrains.annotations.NotNull;

public final class BaseServices {

    public static final int CAPACITY = 8;

    @NotNull
    public static final BaseServices INSTANCE = new BaseServices();

    @NotNull
    public static final AnalyticsEvents.AdConfig2 baseLazy = LazyFactory.lazy(new IndexedFactory(0));

}
