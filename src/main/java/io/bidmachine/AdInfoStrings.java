/*
 * Immutable holder of four strings taken as bundle id, store id, advertiser and network name,
 * exposed as the fields first through fourth in that same order.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

public final class AdInfoStrings {

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public AdInfoStrings(@NonNull String bundleId,
                         @NonNull String storeId,
                         @NonNull String advertiser,
                         @NonNull String networkName) {
        this.first = bundleId;
        this.second = storeId;
        this.third = advertiser;
        this.fourth = networkName;
    }

}
