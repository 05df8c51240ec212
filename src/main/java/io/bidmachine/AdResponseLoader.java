/*
 * Pairs a fixed request id with a network callback that callers may assign later, since the
 * handler field is mutable and may be null.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.utils.Tag;

public final class AdResponseLoader {

    public final Tag TAG = new Tag("AdResponseLoader");

    @NonNull
    public final String requestId;
    @Nullable
    public AdRequestNetworkCallback responseHandler;

    public AdResponseLoader(@NonNull String requestId) {
        this.requestId = requestId;
    }

}
