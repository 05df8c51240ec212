// Stand-in for Adjust's (attribution SDK) ad revenue record.
package com.adjust.sdk;

public class AdjustAdRevenue {
    final String source;
    Double revenue;
    String currency;
    String network;
    String unit;
    String placement;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdRevenueNetwork(String network) {
        this.network = network;
    }

    public void setAdRevenueUnit(String unit) {
        this.unit = unit;
    }

    public void setAdRevenuePlacement(String placement) {
        this.placement = placement;
    }

    public String getAdRevenueNetwork() {
        return network;
    }

    public String getAdRevenueUnit() {
        return unit;
    }

    public String getAdRevenuePlacement() {
        return placement;
    }

    @Override
    public String toString() {
        return source + " " + revenue + " " + currency + " " + network + "/" + unit + "/" + placement;
    }
}
