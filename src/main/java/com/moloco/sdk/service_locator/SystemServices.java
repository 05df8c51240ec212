/*
 * Holds five values wrapped with LazyFactory.lazy, from IndexedFactory indices 14 through 18. It
 * also builds RendererContext objects and returns the network-info value. EventServices reads
 * systemLazyC as ProtoConstants and systemLazyD as ClickListener.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.NetworkInfoService;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererContext;

import app.util.common.CommonUtils;

import ads.mediation.LazyFactory;

import org.jetbrains.annotations.NotNull;

public final class SystemServices {

    public static final int CAPACITY = 8;

    @NotNull
    public static final SystemServices INSTANCE = new SystemServices();

    @NotNull
    public static final AnalyticsEvents.AdConfig2 systemLazyB = LazyFactory.lazy(new IndexedFactory(14));

    /**
     * Factory index 15 must produce a ProtoConstants, because EventServices casts it to that type.
     */
    @NotNull
    public static final AnalyticsEvents.AdConfig2 systemLazyC = LazyFactory.lazy(new IndexedFactory(15));

    /**
     * Factory index 16 must produce a ClickListener for the cast in EventServices to succeed.
     */
    @NotNull
    public static final AnalyticsEvents.AdConfig2 systemLazyD = LazyFactory.lazy(new IndexedFactory(16));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 systemLazyE = LazyFactory.lazy(new IndexedFactory(17));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 systemLazyF = LazyFactory.lazy(new IndexedFactory(18));

    /**
     * Unlike the holders, this creates a new RendererContext on every call, built from the context
     * returned by CommonUtils.getOrCacheAppContext.
     */
    public static final RendererContext createContext() {
        return new RendererContext(CommonUtils.getOrCacheAppContext(null));
    }

    /**
     * Casts the index-14 value to NetworkInfoService, so that factory has to yield one.
     */
    public static final NetworkInfoService getNetworkInfo() {
        return (NetworkInfoService) systemLazyB.getValue();
    }

}
