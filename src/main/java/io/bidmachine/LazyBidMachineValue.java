/*
 * Defers a Boolean-based value until get is called; the type picks which BidMachine method
 * produces it.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.utils.lazy.LazyValue;

public final class LazyBidMachineValue implements LazyValue {

    public final int type;
    @NonNull
    public final Boolean value;

    public LazyBidMachineValue(int type, @NonNull Boolean value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object get() {
        // Type 0 uses the primary method and any other type uses the secondary one. Each call to
        // get calls BidMachine again, and no result is stored here.
        return switch (type) {
            case 0 -> BidMachine.lazyPrimaryValue(value);
            default -> BidMachine.lazySecondaryValue(value);
        };
    }
}
