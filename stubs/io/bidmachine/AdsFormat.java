// Stand-in for the BidMachine SDK (io.bidmachine), which no registry serves: the types that the app's merged
// classes name. No ad is loaded. Called members only.
package io.bidmachine;

/** The ad formats. */
public enum AdsFormat {
    Banner, Interstitial, Rewarded, Native
}
