// Stand-in for an internal type of the BidMachine SDK (io.bidmachine) under the name that the app's merged
// classes name; only their unreached branches use it. No network. Called members only.
package io.bidmachine;

/** The SDK's init step, holding the session it initialises. */
public class InitStep {
    public final Object session;

    public InitStep(Object session) {
        this.session = session;
    }
}
