// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network. Called members only.
package io.bidmachine;

/** The SDK's tracked events. */
public enum TrackEventType {
    InitLoading
}
