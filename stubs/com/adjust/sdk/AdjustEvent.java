// Stand-in for Adjust's (attribution SDK) event: a token and an optional revenue.
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;
    Double revenue;
    String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return eventToken + (revenue == null ? "" : " " + revenue + " " + currency);
    }
}
