/*
 * Builds one placement message through PlacementBuilder and appends it to a results list that may
 * be shared with other runs, then signals a CountDownLatch. Each run counts the latch down once,
 * whether the build succeeds or throws an Exception. A failed build therefore leaves no entry in
 * results but still releases its count.
 */
package io.bidmachine;

import com.ralrero.protobuf.Message;

import io.bidmachine.core.Logger;
import io.bidmachine.displays.PlacementBuilder;
import io.bidmachine.unified.UnifiedAdRequestParams;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class PlacementCreateTask implements Runnable {

    public final AdsType adsType;
    public final PlacementBuilder placementBuilder;
    public final ContextProvider contextProvider;
    public final UnifiedAdRequestParams requestParams;
    public final List adProviderTypes;
    public final int placementIndex;
    public final AdPlacementConfig config;
    /**
     * Appends are guarded by locking the list itself, since several tasks may add to it at once.
     */
    public final List results;
    public final CountDownLatch latch;
    public final Collection extAdNetworkBuilders;

    public PlacementCreateTask(AdsType adsType,
                               PlacementBuilder placementBuilder,
                               ContextProvider contextProvider,
                               UnifiedAdRequestParams requestParams,
                               Collection extAdNetworkBuilders,
                               List adProviderTypes,
                               AdPlacementConfig config,
                               int placementIndex,
                               List results,
                               CountDownLatch latch) {
        this.adsType = adsType;
        this.placementBuilder = placementBuilder;
        this.contextProvider = contextProvider;
        this.requestParams = requestParams;
        this.adProviderTypes = adProviderTypes;
        this.config = config;
        this.placementIndex = placementIndex;
        this.results = results;
        this.latch = latch;
        this.extAdNetworkBuilders = extAdNetworkBuilders;
    }

    @Override
    public final void run() {
        try {
            // The local name hides the placementBuilder field; whatever createPlacement returns,
            // even null, is added.
            Message.Builder placementBuilder = this.placementBuilder.createPlacement(contextProvider,
                    requestParams,
                    adsType,
                    extAdNetworkBuilders,
                    adProviderTypes,
                    config,
                    placementIndex);
            synchronized (results) {
                results.add(placementBuilder);
            }
            // The count drops only after the add, so a thread released by the latch already sees
            // this entry.
            latch.countDown();
        } catch (Exception e) {
            Logger.w(e);
            latch.countDown();
        }
    }

}
