// Stand-in for the BidMachine SDK's relocated copy of media3 (io.bidmachine.media3), which no registry
// serves; the app's merged classes name these types. Called members only.
package io.bidmachine.media3.common.util;

/** Takes each value handed to it. */
public interface Consumer<T> {
    void accept(T t);
}
