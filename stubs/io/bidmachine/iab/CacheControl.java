// Stand-in for BidMachine's VAST cache mode (io.bidmachine.iab; not served): how much of a VAST ad a
// request loads before display. Called members only.
package io.bidmachine.iab;

public enum CacheControl {
    PartialLoad
}
