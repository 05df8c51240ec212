/*
 * Holds four values wrapped with LazyFactory.lazy, from IndexedFactory indices 19 through 22.
 * Typed getters cover storage and transport, and EventServices reads persistenceLazyC directly as
 * a CloudDbHelper.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.StringDecoder;

import util.Storage;

import ads.mediation.LazyFactory;

import org.jetbrains.annotations.NotNull;

public final class PersistenceServices {

    public static final int CAPACITY = 8;

    @NotNull
    public static final PersistenceServices INSTANCE = new PersistenceServices();

    @NotNull
    public static final AnalyticsEvents.AdConfig2 storageLazy = LazyFactory.lazy(new IndexedFactory(19));

    /**
     * EventServices.createEventsService casts this value to CloudDbHelper, so factory index 20
     * must produce one.
     */
    @NotNull
    public static final AnalyticsEvents.AdConfig2 persistenceLazyC = LazyFactory.lazy(new IndexedFactory(20));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 persistenceLazyD = LazyFactory.lazy(new IndexedFactory(21));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 transportLazy = LazyFactory.lazy(new IndexedFactory(22));

    /**
     * Casts the index-19 value to Storage; any other type fails with ClassCastException.
     */
    public static final Storage getStorage() {
        return (Storage) storageLazy.getValue();
    }

    /**
     * Casts the index-22 value to StringDecoder, with the same cast rule.
     */
    public static final StringDecoder getTransport() {
        return (StringDecoder) transportLazy.getValue();
    }

}
