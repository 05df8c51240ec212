// Stand-in for the TopOn SDK type of the same name (com.secmtp.sdk (TopOn relocated)): no network; a loaded ad is a
// plain placeholder (stubs/adstandin/PlaceholderAd) and the listeners are called as the SDK calls them.
package com.secmtp.sdk.core.api;

/** What the SDK reports of a shown placeholder: its placement, the stand-in network and a fixed price. */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) { this.placementId = placementId; }

    public String getPlacementId() { return placementId; }
    public String getNetworkName() { return "Placeholder"; }
    public String getNetworkPlacementId() { return placementId; }
    public int getNetworkFirmId() { return 0; }
    /** eCPM in USD a thousand impressions. */
    public double getEcpm() { return 1.0; }
    public int getEcpmLevel() { return 1; }
    /** Revenue of this one impression: eCPM / 1000. */
    public Double getPublisherRevenue() { return getEcpm() / 1000.0; }
    public String getCurrency() { return "USD"; }
    public String getAdsourceId() { return placementId; }
    /** The traffic group and A/B test of the placement's strategy; the stand-in has none (0). */
    public int getSegmentId() { return 0; }
    public int getAbTestId() { return 0; }
}
