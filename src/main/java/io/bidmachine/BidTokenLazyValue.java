/*
 * Produces a log message about a bid token when read, choosing the text by mode: 0 gives an id
 * message, and any other mode gives an expiry message.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.utils.lazy.LazyValue;

public final class BidTokenLazyValue implements LazyValue {

    @NonNull
    public final BidToken bidToken;
    public final int mode;

    public BidTokenLazyValue(@NonNull BidToken bidToken, int mode) {
        this.mode = mode;
        this.bidToken = bidToken;
    }

    @Nullable
    @Override
    public final Object get_2() {
        switch (mode) {
            case 0:
                // The token id is read on each call, not captured at construction.
                return androidx.appcompat.app.ThreadAndTextHelpers.HHIHHHHIII("BidTokenId - ", bidToken.getId());
            case 1:
            default:
                return androidx.appcompat.app.ThreadAndTextHelpers.HHIHHHHIII("BidToken expired - ", bidToken.getId());
        }
    }

}
