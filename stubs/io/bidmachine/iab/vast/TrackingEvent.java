// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network, no ad video. Called members only.
package io.bidmachine.iab.vast;

/** The playback events a VAST ad tracks. */
public enum TrackingEvent {
    start, firstQuartile, midpoint, thirdQuartile, complete
}
