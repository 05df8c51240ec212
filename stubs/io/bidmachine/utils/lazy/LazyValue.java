// Stand-in for an internal type of the BidMachine SDK (io.bidmachine.utils.lazy) under the name that the
// app's classes implement. Called members only.
package io.bidmachine.utils.lazy;

/** A value made when it is first asked for. */
public interface LazyValue {
    Object get_2();
}
