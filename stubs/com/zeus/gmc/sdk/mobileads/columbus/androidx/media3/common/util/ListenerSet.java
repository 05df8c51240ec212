// Stand-in for a media3 type inside the Xiaomi ad SDK (relocated there as com.zeus.gmc.sdk.mobileads.columbus.androidx.media3),
// which no registry here serves; it plays nothing. Called members only.
package com.zeus.gmc.sdk.mobileads.columbus.androidx.media3.common.util;

/** A set of listeners that events are sent to. */
public final class ListenerSet {
    /** An event sent to each listener. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
