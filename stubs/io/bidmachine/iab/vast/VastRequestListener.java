// Stand-in for BidMachine's VAST request listener (io.bidmachine.iab.vast; not served): told when a
// VAST request fails to load. Called members only.
package io.bidmachine.iab.vast;

import io.bidmachine.iab.IabError;

public interface VastRequestListener {
    void onVastLoadFailed(VastRequest request, IabError error);
}
