// Stand-in for the HyBid (net.pubnative) SDK type of the same name, which no registry here serves:
// nothing is sent. Called members only.
package net.pubnative.lite.sdk.analytics.tracker;

/** One tracked call of the SDK. */
public class ReportingTracker {
    public String type;
    public String url;
}
