/*
 * Builds header-bidding bid tokens for an ad format and keeps them in process-wide maps.
 * addBidToken creates a template AdRequest for the format and resolves a TokenConfiguration from
 * the format, then its parent, then a default. It collects header-bidding ad units from the
 * request's display and video placements. If any units are found, it registers a BidToken, starts
 * its expiration and writes the placement and token id into the request payload. removeBidToken
 * undoes that registration, and trackBidTokenError reports failures through the shared tracking
 * object.
 */
package io.bidmachine;

import android.content.Context;

import com.ralrero.protobuf.Any;
import com.ralrero.protobuf.Message;
import com.ralrero.protobuf.adcom.Placement;

import io.bidmachine.banner.BannerRequest;
import io.bidmachine.banner.BannerSize;
import io.bidmachine.core.Logger;
import io.bidmachine.interstitial.InterstitialRequest;
import io.bidmachine.nativead.NativeRequest;
import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.TokenConfiguration;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingPlacement;
import io.bidmachine.rewarded.RewardedRequest;
import io.bidmachine.tracking.EventData;
import io.bidmachine.utils.BMError;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BidTokenManager {

    /**
     * One instance shared by every call; errors for all formats are reported through it.
     */
    public static final BidMachineTrackingObject trackingObject = new BidMachineTrackingObject();
    /**
     * Token settings keyed by ad format. This class only reads entries, so they are filled
     * elsewhere.
     */
    public static final ConcurrentHashMap<AdsFormat, TokenConfiguration> tokenConfigs =
            new ConcurrentHashMap<>();
    /**
     * Live tokens keyed by their id, which is also the hash value written into the payload.
     * ConcurrentHashMap lets adds and removals come from different threads.
     */
    public static final ConcurrentHashMap<String, BidToken> activeTokens =
            new ConcurrentHashMap<>();

    /**
     * A null format is reported with a null ads type instead of throwing.
     */
    public static void trackBidTokenError(AdsFormat adsFormat, BMError bmError) {
        trackingObject.eventFinish(
                TrackEventType.GetBidToken,
                adsFormat != null ? adsFormat.getAdsType() : null,
                (EventData) null,
                bmError
        );
    }

    /**
     * Each Any that fails to unpack as a HeaderBiddingPlacement throws and is skipped. One bad
     * extension therefore never stops the others from adding their ad units.
     */
    public static void addHeaderBiddingUnits(HeaderBiddingPlacement.Builder hbPlacementBuilder,
                                             List<Any> extProto) {
        for (Any any : extProto) {
            try {
                HeaderBiddingPlacement unpack = any.unpack(HeaderBiddingPlacement.class);
                hbPlacementBuilder.addAllAdUnits(unpack.getAdUnitsList());
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Every Throwable raised inside is caught, so callers never see a failure from token creation.
     */
    public static void addBidToken(Context context,
                                   RequestTokenPayload.Builder requestPayloadBuilder,
                                   AdsFormat adsFormat) {
        try {
            AdRequest adRequest = createAdRequest(adsFormat);
            // Formats that createAdRequest does not handle produce no token and leave the payload
            // unchanged.
            if (adRequest == null) {
                return;
            }
            // Core networks are registered and initialized on every call, before any placements
            // are collected.
            NetworkRegistry.registerAndInitializeCoreNetworks(context);

            TokenConfiguration tokenConfig = tokenConfigs.get(adsFormat);
            // Example: Banner_320x50 with no entry of its own uses the entry of the format
            // returned by getParent, if that format has one.
            if (tokenConfig == null) {
                AdsFormat parent = adsFormat.getParent();
                tokenConfig = parent == null ? null : tokenConfigs.get(parent);
            }
            // Used when neither the format nor its parent has an entry. Only the expiration is
            // set, so the configured ad-network list is empty.
            if (tokenConfig == null) {
                // Default expiration used when no configuration exists for the format
                tokenConfig = TokenConfiguration.newBuilder()
                        .setExpirationTime(300)
                        .build();
            }

            HeaderBiddingPlacement.Builder hbPlacementBuilder = HeaderBiddingPlacement.newBuilder();
            // Placement builders are gathered for the configuration's ad-network list; the third
            // argument is always null here.
            List<Message.Builder> formats = adRequest.collectPlacementFormats(
                    context,
                    tokenConfig.getAdNetworksList(),
                    null
            );
            // Only display and video placement builders are searched for extension protos; other
            // builder types are ignored.
            for (Message.Builder format : formats) {
                if (format instanceof Placement.DisplayPlacement.Builder) {
                    Placement.DisplayPlacement.Builder builder =
                            (Placement.DisplayPlacement.Builder) format;
                    addHeaderBiddingUnits(hbPlacementBuilder, builder.getExtProtoList());

                } else if (format instanceof Placement.VideoPlacement.Builder) {
                    Placement.VideoPlacement.Builder builder =
                            (Placement.VideoPlacement.Builder) format;
                    addHeaderBiddingUnits(hbPlacementBuilder, builder.getExtProtoList());
                }
            }
            // A token is created only when at least one ad unit was collected. A format without
            // header-bidding units leaves the payload untouched.
            if (!hbPlacementBuilder.getAdUnitsList().isEmpty()) {
                BidToken bidToken = new BidToken(
                        adRequest,
                        tokenConfig.getExpirationTime(),
                        new com.moloco.sdk.acm.services.IIHIIHIHIHII_2()
                );
                // The token is stored before its expiration starts and before its id reaches the
                // payload.
                activeTokens.put(bidToken.getId(), bidToken);
                bidToken.startExpiration();

                requestPayloadBuilder.getPlacementBuilder()
                        .setHbPlacement(hbPlacementBuilder);
                requestPayloadBuilder.setTokenHashValue(bidToken.getId());

                // The message is passed as a BidTokenLazyValue rather than a built string.
                Logger.d("BidTokenManager", new BidTokenLazyValue(bidToken, 0));
            }
        } catch (Throwable t) {
            // Removes the token whose id the payload carries and stops its expiration. A failure
            // after the id was written therefore leaves no live token behind.
            removeBidToken(requestPayloadBuilder.getTokenHashValue());
        }
    }

    /**
     * Returns the removed token, or null when no token has that id. Expiration is stopped only for
     * a token that was actually removed.
     */
    public static BidToken removeBidToken(String tokenId) {
        BidToken bidToken = activeTokens.remove(tokenId);
        if (bidToken != null) {
            bidToken.stopExpiration();
        }
        return bidToken;
    }

    /**
     * Maps each supported format to a template request. Rewarded and interstitial variants differ
     * only by content type, and banners only by size, with plain Banner treated as 320x50. Native
     * asks for all media asset types, and any other format returns null.
     */
    public static AdRequest createAdRequest(AdsFormat adsFormat) {
        switch (adsFormat) {
            case Rewarded:
                return new RewardedRequest.Builder()
                        .setAdContentType(AdContentType.All)
                        .build();
            case RewardedStatic:
                return new RewardedRequest.Builder()
                        .setAdContentType(AdContentType.Static)
                        .build();
            case RewardedVideo:
                return new RewardedRequest.Builder()
                        .setAdContentType(AdContentType.Video)
                        .build();
            case Interstitial:
                return new InterstitialRequest.Builder()
                        .setAdContentType(AdContentType.All)
                        .build();
            case InterstitialStatic:
                return new InterstitialRequest.Builder()
                        .setAdContentType(AdContentType.Static)
                        .build();
            case InterstitialVideo:
                return new InterstitialRequest.Builder()
                        .setAdContentType(AdContentType.Video)
                        .build();
            case Banner:
            case Banner_320x50:
                return new BannerRequest.Builder()
                        .setSize(BannerSize.Size_320x50)
                        .build();
            case Banner_728x90:
                return new BannerRequest.Builder()
                        .setSize(BannerSize.Size_728x90)
                        .build();
            case Banner_300x250:
                return new BannerRequest.Builder()
                        .setSize(BannerSize.Size_300x250)
                        .build();
            case Native:
                return new NativeRequest.Builder()
                        .setMediaAssetTypes(MediaAssetType.All)
                        .build();
            default:
                return null;
        }
    }

}
