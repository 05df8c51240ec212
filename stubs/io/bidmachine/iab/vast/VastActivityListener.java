// Stand-in for BidMachine's VAST activity listener (io.bidmachine.iab.vast; not served): told when a
// VAST ad cannot be shown. Called members only.
package io.bidmachine.iab.vast;

import io.bidmachine.iab.IabError;

public interface VastActivityListener {
    void onVastShowFailed(VastRequest request, IabError error);
}
