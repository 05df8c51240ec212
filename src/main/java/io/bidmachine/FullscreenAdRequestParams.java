/*
 * Marks the shared request parameter implementation as fullscreen params by implementing that
 * interface, passing request parameters, targeting and data restrictions to the parent without
 * adding state.
 */
package io.bidmachine;

import androidx.annotation.NonNull;

import io.bidmachine.models.DataRestrictions;
import io.bidmachine.unified.UnifiedFullscreenAdRequestParams;

public final class FullscreenAdRequestParams extends UnifiedAdRequestParamsImpl
        implements UnifiedFullscreenAdRequestParams {

    public FullscreenAdRequestParams(@NonNull AdRequestParameters adRequestParameters,
                                     @NonNull TargetingParams targetingParams,
                                     @NonNull DataRestrictions dataRestrictions) {
        super(adRequestParameters, targetingParams, dataRestrictions);
    }

}
