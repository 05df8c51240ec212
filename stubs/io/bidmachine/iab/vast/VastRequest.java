// Stand-in for BidMachine's VAST request (io.bidmachine.iab.vast; not served): the request that a
// VAST view failed to show, as the app's merged classes hand it on.
package io.bidmachine.iab.vast;

public class VastRequest {
}
