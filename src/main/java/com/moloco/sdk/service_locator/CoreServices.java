/*
 * Groups seven holders wrapped with LazyFactory.lazy, built by IndexedFactory indices 2 through 8.
 * Two typed getters cast the device and session values. EventServices uses both getters and reads
 * trackingServices directly when it assembles an EventsService.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.DeviceInfoService;
import com.moloco.sdk.internal.services.ServiceHolder;

import ads.mediation.LazyFactory;

import org.jetbrains.annotations.NotNull;

public final class CoreServices {

    public static final int CAPACITY = 8;

    @NotNull
    public static final CoreServices INSTANCE = new CoreServices();

    @NotNull
    public static final AnalyticsEvents.AdConfig2 deviceServices = LazyFactory.lazy(new IndexedFactory(2));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 sessionServices =  LazyFactory.lazy(new IndexedFactory(3));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 networkServices = LazyFactory.lazy(new IndexedFactory(4));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 trackingServices = LazyFactory.lazy(new IndexedFactory(5));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 renderServices = LazyFactory.lazy(new IndexedFactory(6));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 adServices = LazyFactory.lazy(new IndexedFactory(7));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 configServices = LazyFactory.lazy(new IndexedFactory(8));

    /**
     * The cast works only if factory index 2 produces a DeviceInfoService; any other type throws
     * ClassCastException at this line.
     */
    public static final DeviceInfoService getDeviceServices() {
        return (DeviceInfoService) deviceServices.getValue();
    }

    /**
     * Same pattern as the device getter: factory index 3 must yield a ServiceHolder, or the cast
     * fails.
     */
    public static final ServiceHolder getSessionServices() {
        return (ServiceHolder) sessionServices.getValue();
    }

}
