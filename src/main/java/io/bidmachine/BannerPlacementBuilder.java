/*
 * Banner variant of the display placement builder whose only addition is sizing the placement from
 * the banner size in the request parameters.
 */
package io.bidmachine;

import android.graphics.Point;

import io.bidmachine.banner.BannerSize;
import io.bidmachine.displays.DisplayPlacementBuilder;
import io.bidmachine.unified.UnifiedAdRequestParams;
import io.bidmachine.unified.UnifiedBannerAdRequestParams;

public final class BannerPlacementBuilder extends DisplayPlacementBuilder {

    public BannerPlacementBuilder(boolean empty) {
        super(empty);
    }

    @Override
    public final Point getSize(ContextProvider contextProvider, UnifiedAdRequestParams request) {
        // Assumes banner request params; any other request type throws ClassCastException.
        UnifiedBannerAdRequestParams bannerAdRequestParams = (UnifiedBannerAdRequestParams) request;
        BannerSize bannerSize = bannerAdRequestParams.getAdRequestParameters().getBannerSize();
        return new Point(bannerSize.width, bannerSize.height);
    }

}
