// Stand-in for the HyBid (net.pubnative) SDK type of the same name, which no registry here serves:
// nothing is sent. Called members only.
package net.pubnative.lite.sdk.analytics;

import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

import java.util.ArrayList;
import java.util.List;

/** Keeps the SDK's analytics events and tracked calls. */
public class ReportingController {
    public final List<ReportingEvent> events = new ArrayList<>();
    public final List<ReportingTracker> trackers = new ArrayList<>();

    /** Records an event. */
    public static void recordEvent(ReportingController controller, ReportingEvent event) {
        controller.events.add(event);
    }

    /** Records a tracked call. */
    public static void recordTracker(ReportingController controller, ReportingTracker tracker) {
        controller.trackers.add(tracker);
    }
}
