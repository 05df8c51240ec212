// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import. No ad is rendered. Called members only.
package io.bidmachine.rendering.model;

/** Reports that an ad's creative could not be shown, and why. */
public class BrokenCreativeEvent {
    public final String reason;

    public BrokenCreativeEvent(String reason) {
        this.reason = reason;
    }
}
