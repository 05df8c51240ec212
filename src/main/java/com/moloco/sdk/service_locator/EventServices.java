/*
 * Assembles an EventsService from values held by several locator classes. CoreServices supplies
 * device, session and tracking values, PersistenceServices supplies the CloudDbHelper, and
 * SystemServices supplies the ClickListener and ProtoConstants. This class supplies the
 * UserTracker and NovelByTypeCompanion from its own holders with indices 25 and 26.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.AnalyticsParam;
import com.moloco.sdk.internal.services.CloudDbHelper;
import com.moloco.sdk.internal.services.DeviceInfoService;
import com.moloco.sdk.internal.services.ServiceHolder;
import com.moloco.sdk.internal.services.ClickListener;
import com.moloco.sdk.internal.services.events.EventsService;
import com.moloco.sdk.internal.services.events.NovelByTypeCompanion;
import com.moloco.sdk.internal.services.proto.ProtoConstants;
import com.moloco.sdk.internal.services.usertracker.UserTracker;

import ads.mediation.LazyFactory;

import org.jetbrains.annotations.NotNull;

public final class EventServices {

    public static final int CAPACITY = 8;

    @NotNull
    public static final EventServices INSTANCE = new EventServices();

    @NotNull
    public static final AnalyticsEvents.AdConfig2 eventsLazyB = LazyFactory.lazy(new IndexedFactory(24));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 eventsLazyC = LazyFactory.lazy(new IndexedFactory(25));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 eventsLazyD = LazyFactory.lazy(new IndexedFactory(26));

    // Collects the dependencies from the other locators and builds a new events service.
    public static final EventsService createEventsService() {
        // Each argument is fetched and cast separately, so a wrong type from any holder raises
        // ClassCastException before the constructor runs.
        DeviceInfoService deviceInfo = CoreServices.getDeviceServices();

        CloudDbHelper prefsHelper = (CloudDbHelper) PersistenceServices.persistenceLazyC.getValue();

        ServiceHolder sessionInfo = CoreServices.getSessionServices();

        AnalyticsParam internalUrlHolder = (AnalyticsParam) CoreServices.trackingServices.getValue();

        // Both UserTracker and the metrics companion come from this class's own holders, at
        // indices 25 and 26.
        UserTracker userTracker = (UserTracker) eventsLazyC.getValue();

        ClickListener commitTimer = (ClickListener) SystemServices.systemLazyD.getValue();

        ProtoConstants loader = (ProtoConstants) SystemServices.systemLazyC.getValue();

        NovelByTypeCompanion eventsMetrics = (NovelByTypeCompanion) eventsLazyD.getValue();
        // No reference is kept, so each call builds a new EventsService. The eight arguments must
        // stay in the order the EventsService constructor declares.
        return new EventsService(deviceInfo, prefsHelper, sessionInfo, internalUrlHolder, userTracker, commitTimer, loader, eventsMetrics);
    }
}
