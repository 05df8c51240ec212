// Stand-in for BidMachine's VAST view listener (io.bidmachine.iab.vast; not served): the show
// failure that the app's merged classes report to it.
package io.bidmachine.iab.vast;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.vast.activity.VastView;

public interface VastViewListener {
    void onShowFailed(VastView view, VastRequest request, IabError error);
}
