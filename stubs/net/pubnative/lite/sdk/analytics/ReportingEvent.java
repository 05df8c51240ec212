// Stand-in for the HyBid (net.pubnative) SDK type of the same name, which no registry here serves:
// nothing is sent. Called members only.
package net.pubnative.lite.sdk.analytics;

/** One analytics event of the SDK. */
public class ReportingEvent {
    public String eventType;
}
