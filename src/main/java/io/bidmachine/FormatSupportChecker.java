/*
 * Answers whether a request may be made for a given content type, using one fixed rule chosen by
 * the checkKind passed at construction. Some kinds test only the content type, some test the
 * requested banner size, and the rest accept everything.
 */
package io.bidmachine;

import io.bidmachine.banner.BannerSize;
import io.bidmachine.unified.UnifiedAdRequestParams;
import io.bidmachine.unified.UnifiedBannerAdRequestParams;

public final class FormatSupportChecker extends AdTypeValidator {

    // Selects which rule is applied to the request parameters and content type
    public final int checkKind;

    public FormatSupportChecker(AdsType adsType, int checkKind) {
        super(adsType);
        this.checkKind = checkKind;
    }

    @Override
    public final boolean canRequest(
            UnifiedAdRequestParams adRequestParams,
            AdContentType adContentType) {
        // Kinds 1, 2, 6 and 9 accept any request. Kinds 0 and 8 need Static content, and kind 7
        // and every unlisted value need Video. Kinds 3 to 5 need an exact banner size.
        switch (checkKind) {
            case 0:
                return adContentType == AdContentType.Static;
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                // Kinds 3 to 5 require banner request params; any other params type throws
                // ClassCastException here. For example, kind 4 with a 320x50 banner returns false.
                return ((UnifiedBannerAdRequestParams) adRequestParams).getAdRequestParameters().getBannerSize()
                        == BannerSize.Size_320x50;
            case 4:
                return ((UnifiedBannerAdRequestParams) adRequestParams).getAdRequestParameters().getBannerSize()
                        == BannerSize.Size_300x250;
            case 5:
                return ((UnifiedBannerAdRequestParams) adRequestParams).getAdRequestParameters().getBannerSize()
                        == BannerSize.Size_728x90;
            case 6:
                return true;
            case 7:
                return adContentType == AdContentType.Video;
            case 8:
                return adContentType == AdContentType.Static;
            case 9:
                return true;
            default:
                return adContentType == AdContentType.Video;
        }
    }
}
