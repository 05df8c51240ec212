// Stand-in for the Moloco SDK type of the same name (com.moloco.sdk.publisher): no network; a loaded ad is a plain
// placeholder (stubs/adstandin/PlaceholderAd). Called members only.
package com.moloco.sdk.publisher;

public class MolocoAd {
    private final String adUnitId;

    public MolocoAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getNetworkName() { return "Moloco"; }
    public String getAdUnitId() { return adUnitId; }
    public Float getRevenue() { return 0.001f; }
}
