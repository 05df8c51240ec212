// Stand-in for BidMachine's VAST ad measurer (io.bidmachine.iab.measurer; not served): told when a
// VAST request fails. Called members only.
package io.bidmachine.iab.measurer;

import io.bidmachine.iab.IabError;

public interface VastAdMeasurer {
    void onError(IabError error);
}
