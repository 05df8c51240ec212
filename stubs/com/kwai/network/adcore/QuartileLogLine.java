// Stand-in for an internal type of the BidMachine SDK's media view that the app's merged classes
// import: a log line of its playback progress. Called members only.
package com.kwai.network.adcore;

/** The log line of a tracked quartile: the percentage played and the event's number. */
public final class QuartileLogLine {
    private final int percent;
    private final int event;

    public QuartileLogLine(int percent, int event) {
        this.percent = percent;
        this.event = event;
    }

    @Override
    public String toString() {
        return "MediaView progress " + percent + "%, event " + event;
    }
}
