// Stand-in for the BidMachine SDK type of the same name (io.bidmachine), which no registry here serves: no
// network; the app's own ad code reports to it. Called members only.
package io.bidmachine.ads.networks.gam_dynamic;

/** What a loaded GAM ad tells BidMachine: its estimated price and its response. */
public final class InternalAdLoadData {
    public final Object price;
    public final String response;

    public InternalAdLoadData(Object price, String response) {
        this.price = price;
        this.response = response;
    }
}
