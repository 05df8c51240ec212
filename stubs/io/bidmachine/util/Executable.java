// Stand-in for an internal type of the BidMachine SDK (io.bidmachine) that the app's merged classes
// implement and call. Called members only.
package io.bidmachine.util;

/** A callback that takes one value. */
public interface Executable<T> {
    void execute(T value);
}
