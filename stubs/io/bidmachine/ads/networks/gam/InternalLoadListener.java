// Stand-in for the BidMachine SDK type of the same name (io.bidmachine), which no registry here serves: no
// network; the app's own ad code reports to it. Called members only.
package io.bidmachine.ads.networks.gam;

import io.bidmachine.utils.BMError;

/** How a GAM ad's load ends. */
public interface InternalLoadListener {
    void onAdLoaded(InternalGAMAd ad);

    void onAdLoadFailed(InternalGAMAd ad, BMError error);
}
