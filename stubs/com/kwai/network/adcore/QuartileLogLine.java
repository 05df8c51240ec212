// Stand-in for an internal type of the BidMachine SDK's media view under the made-up name that the app's
// merged classes import: a log line of its playback progress. Called members only.
package com.kwai.network.adcore;

/** The log line of a tracked quartile: the percentage played and the event's number. */
public final class HHHHI_2 {
    private final int percent;
    private final int event;

    public HHHHI_2(int percent, int event) {
        this.percent = percent;
        this.event = event;
    }

    @Override
    public String toString() {
        return "MediaView progress " + percent + "%, event " + event;
    }
}
