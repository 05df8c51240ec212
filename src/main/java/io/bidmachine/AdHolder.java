/*
 * Wraps a single non-null ad object so it can be passed around as one marked value.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

public final class AdHolder<AdType extends BidMachineAd> implements EmptyMarker {

    @NonNull
    public final AdType ad;

    public AdHolder(@NonNull AdType ad) {
        this.ad = ad;
    }
}
