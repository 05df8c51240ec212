/*
 * Defers building a fetcher log message for a request until it is read: mode 0 yields the fetched
 * message, and every other mode yields the released message.
 */
package io.bidmachine;

import androidx.annotation.Nullable;

import io.bidmachine.utils.lazy.LazyValue;

public final class FetcherLazyValue implements LazyValue {

    public final int mode;
    public final AdRequest request;

    public FetcherLazyValue(AdRequest request, int mode) {
        this.mode = mode;
        this.request = request;
    }

    @Nullable
    @Override
    public final Object get_2() {
        switch (mode) {
            case 0:
                return BidMachineFetcher.requestFetchedMessage(request);
            case 1:
            default:
                return BidMachineFetcher.requestReleasedMessage(request);
        }
    }

}
