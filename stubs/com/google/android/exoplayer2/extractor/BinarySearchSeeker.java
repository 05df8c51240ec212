// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the app's merged classes call its internals
// under made-up names that no served build has. Called members only.
package com.google.android.exoplayer2.extractor;

/** Seeks in a stream by binary search over a target value that a time converts to. */
public abstract class BinarySearchSeeker {
    /** Turns a time into the value searched for. */
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
