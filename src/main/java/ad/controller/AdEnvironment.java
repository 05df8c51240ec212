package ad.controller;

/** What an ad controller shares with the SDK host: polling, the foreground session, beacons and reports. */
public class AdEnvironment {
    public final polling.PollingHost pollingHost = new polling.PollingHost();
    public final lifecycle.ForegroundSession session = new lifecycle.ForegroundSession();
    public final tracking.BeaconUrlBuilder beaconUrlBuilder = new tracking.BeaconUrlBuilder("");
    /** The queue that beacon requests go through; the controller only hands it on. */
    public final Object requestQueue = new java.util.ArrayList<String>();
    /** The client facts sent with a report; the controller only hands them on. */
    public final Object clientInfo = null;
    public final lifecycle.PollingScheduler pollingScheduler = new lifecycle.PollingScheduler(100L);
}
