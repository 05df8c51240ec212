// Stand-in for an internal type of the BidMachine GAM network adapter under the made-up name that the
// app's merged classes import: no network. Called members only.
package gam;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;

/** Hands a GAM rewarded ad's paid events on to its BidMachine ad. */
public final class RewardedRevenueCallback {
    public final InternalAd callback;

    public RewardedRevenueCallback(InternalAd callback) {
        this.callback = callback;
    }
}
