/*
 * Base class for per-format checks that decide whether a request with the given params and content
 * type may be made for its ads type.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.unified.UnifiedAdRequestParams;

public abstract class AdTypeValidator {

    @NonNull
    public final AdsType adsType;

    public AdTypeValidator(@NonNull AdsType adsType) {
        this.adsType = adsType;
    }

    public abstract boolean canRequest(@NonNull UnifiedAdRequestParams requestParams,
                                       @NonNull AdContentType adContentType);
}
