// Stand-in for BidMachine's VAST request (io.bidmachine.iab.vast; not served): the request that a
// VAST view failed to show, as the app's merged classes hand it on.
package io.bidmachine.iab.vast;

import io.bidmachine.iab.CacheControl;
import io.bidmachine.iab.measurer.VastAdMeasurer;

import java.util.concurrent.atomic.AtomicBoolean;

public class VastRequest {
    VastAdMeasurer adMeasurer;
    CacheControl cacheControl;
    // set once the ad was asked to display
    final AtomicBoolean displayRequested = new AtomicBoolean();
    // set once the ad has loaded in full
    final AtomicBoolean loaded = new AtomicBoolean();

    public static VastAdMeasurer b(VastRequest request) {
        return request.adMeasurer;
    }

    public static CacheControl c(VastRequest request) {
        return request.cacheControl;
    }

    public static AtomicBoolean d(VastRequest request) {
        return request.displayRequested;
    }

    public static AtomicBoolean e(VastRequest request) {
        return request.loaded;
    }
}
