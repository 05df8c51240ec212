// Stand-in for a media3 type inside the BidMachine SDK (relocated there as io.bidmachine.media3), which no
// registry here serves; it plays nothing. Called members only.
package io.bidmachine.media3.common.util;

/** A set of listeners that events are sent to. */
public final class ListenerSet {
    /** An event sent to each listener. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
