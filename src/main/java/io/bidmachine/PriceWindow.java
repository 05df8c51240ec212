/*
 * Holds a lower and an upper bound; both stay null until set.
 */
package io.bidmachine;

public final class PriceWindow {

    public Long lowerBound;
    public Long upperBound;
}
