/*
 * Turns one bid from an auction response into a fixed set of values exposed through the
 * AuctionResult getters. The constructor reads the seat, bid, ad creative, network adapter and
 * optional extension, and copies what it needs into final fields. The getters only return those
 * fields, so nothing is recomputed after construction.
 */
package io.bidmachine;

import android.text.TextUtils;

import com.ralrero.protobuf.adcom.Ad;
import com.ralrero.protobuf.openrtb.Response;

import io.bidmachine.models.AuctionResult;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

import java.util.HashMap;
import java.util.Map;

public final class BidAuctionResult implements AuctionResult {

    public final String id;
    public final String demandSource;
    public final double price;
    public final String creativeId;
    public final String networkKey;
    public final CreativeFormat creativeFormat;
    public final HashMap customParams;
    public final HashMap networkParams;
    public final String cid;
    public final String[] adDomains;
    public final String deal;

    public BidAuctionResult(AdsType adsType,
                            Response.Seatbid seatbid,
                            Response.Seatbid.Bid bid,
                            Ad ad,
                            NetworkAdapter networkAdapter,
                            AdExtension adExtension) {
        this.id = bid.getId();
        this.demandSource = seatbid.getSeat();
        this.price = bid.getPrice();
        this.deal = bid.getDeal();
        this.creativeId = ad.getId();
        this.cid = bid.getCid();
        // An ad with no listed domains yields null here, not an empty array, so callers of
        // getAdDomains must handle null.
        this.adDomains = ad.getAdomainCount() > 0 ? ad.getAdomainList().toArray(new String[0]) : null;
        HashMap customParams = new HashMap();
        if (adExtension != null) {
            // Any exception while copying the extension's custom params is ignored, which can
            // leave customParams empty or only partly filled rather than failing construction.
            try {
                customParams.putAll(adExtension.getCustomParamsMap());
            } catch (Exception ignore) {
            }
        }
        this.customParams = customParams;
        this.networkKey = networkAdapter.getKey();
        this.networkParams = new HashMap<>();
        // The ads type decides whether this ad carries header-bidding data; if it returns null, or
        // its client params are null, networkParams stays an empty map.
        HeaderBiddingAd headerBiddingAd = adsType.obtainHeaderBiddingAd(ad);
        if (headerBiddingAd != null) {
            Map<String, String> params = headerBiddingAd.getClientParamsMap();
            if (params != null) {
                networkParams.putAll(params);
            }
        }
        // Display is checked before video, so an ad with both is never Video. A display with a
        // banner or a non-empty adm is Banner even if it also has native; a display with only
        // native is Native. A display with none of these, or an ad with neither display nor video,
        // leaves the format null.
        CreativeFormat creativeFormat = null;
        if (ad.hasDisplay()) {
            Ad.Display display = ad.getDisplay();
            if (display.hasBanner() || !TextUtils.isEmpty(display.getAdm())) {
                creativeFormat = CreativeFormat.Banner;
            } else if (display.hasNative()) {
                creativeFormat = CreativeFormat.Native;
            }
        } else if (ad.hasVideo()) {
            creativeFormat = CreativeFormat.Video;
        }
        this.creativeFormat = creativeFormat;
    }

    @Override
    public final String getId() {
        return id;
    }

    @Override
    public final String getDemandSource() {
        return demandSource;
    }

    @Override
    public final double getPrice() {
        return price;
    }

    @Override
    public final String getCreativeId() {
        return creativeId;
    }

    @Override
    public final CreativeFormat getCreativeFormat() {
        return creativeFormat;
    }

    @Override
    public final Map getCustomParams() {
        return customParams;
    }

    @Override
    public final Map getNetworkParams() {
        // Also returns the internal map, not a copy.
        return networkParams;
    }

    @Override
    public final String getNetworkKey() {
        return networkKey;
    }

    @Override
    public final String getDeal() {
        return deal;
    }

    @Override
    public final String[] getAdDomains() {
        return adDomains;
    }

    @Override
    public final String getCid() {
        return cid;
    }

    @Override
    public final String toString() {
        // Only identity, price and cid fields are printed; the params maps, domains, deal and
        // format are left out.
        return "id=" + id + ", demandSource=" + demandSource + ", price=" + price + ", creativeId=" + creativeId + ", cid=" + cid;
    }
}
