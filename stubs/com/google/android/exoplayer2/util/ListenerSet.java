// Stand-in for ExoPlayer 2's type of the same name, as the copy inside an ad SDK that the app's merged classes
// name (the app itself plays through media3). Called members only.
package com.google.android.exoplayer2.util;

/** A set of listeners that events are sent to. */
public final class ListenerSet {
    /** An event sent to each listener. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
