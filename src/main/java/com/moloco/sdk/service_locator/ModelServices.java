/*
 * Holds five values wrapped with LazyFactory.lazy. Unlike the other locators here, it builds them
 * with ModelFactory indices 25 through 29. Two getters cast the values at indices 27 and 28 to the
 * ORTB builder and the error reporter.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ortb.model.ModelFactory;
import com.moloco.sdk.internal.services.OrtbBuilder;
import com.moloco.sdk.internal.error.ErrorReporter;

import ads.mediation.LazyFactory;

import org.jetbrains.annotations.NotNull;

public final class ModelServices {

    public static final int CAPACITY = 8;

    @NotNull
    public static final ModelServices INSTANCE = new ModelServices();

    @NotNull
    public static final AnalyticsEvents.AdConfig2 modelLazyB = LazyFactory.lazy(new ModelFactory(25));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 modelLazyC = LazyFactory.lazy(new ModelFactory(26));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 modelLazyD = LazyFactory.lazy(new ModelFactory(27));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 modelLazyE = LazyFactory.lazy(new ModelFactory(28));

    @NotNull
    public static final AnalyticsEvents.AdConfig2 modelLazyF = LazyFactory.lazy(new ModelFactory(29));

    /**
     * modelLazyD is the ModelFactory(27) holder; if that factory yields anything other than an
     * OrtbBuilder, the cast throws ClassCastException.
     */
    public static final OrtbBuilder getOrtbBuilder() {
        return (OrtbBuilder) modelLazyD.getValue();
    }

    /**
     * Reads the ModelFactory(28) holder and casts it in the same way, so the factory must produce
     * an ErrorReporter.
     */
    public static final ErrorReporter getErrorReporter() {
        return (ErrorReporter) modelLazyE.getValue();
    }

}
