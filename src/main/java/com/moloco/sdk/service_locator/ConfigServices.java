/*
 * Exposes three holders wrapped with LazyFactory.lazy, built by IndexedFactory indices 9, 10 and
 * 11, along with a shared VerifyHolder slot that other code can set.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.VerifyHolder;

import ads.mediation.LazyFactory;

import org.jetbrains.annotations.NotNull;

public final class ConfigServices {

    public static final int CAPACITY = 8;

    @NotNull
    public static final ConfigServices INSTANCE = new ConfigServices();

    @NotNull
    public static final AnalyticsEvents.AdConfig2 configLazyC = LazyFactory.lazy(new IndexedFactory(9));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 configLazyD = LazyFactory.lazy(new IndexedFactory(10));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 configLazyE = LazyFactory.lazy(new IndexedFactory(11));
    /**
     * Because the field is volatile, a write from one thread is seen by reads on other threads;
     * nothing in this class assigns it.
     */
    public static volatile VerifyHolder instance;

}
