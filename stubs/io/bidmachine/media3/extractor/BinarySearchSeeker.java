// Stand-in for the copy of media3 inside the BidMachine SDK (io.bidmachine.media3), which no registry here
// serves. Called members only.
package io.bidmachine.media3.extractor;

/** Seeks in a stream by binary search over a target value that a time converts to. */
public abstract class BinarySearchSeeker {
    /** Turns a time into the value searched for. */
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
