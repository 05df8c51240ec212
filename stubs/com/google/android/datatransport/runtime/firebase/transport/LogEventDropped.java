// Stand-in for Google datatransport's type of the same name (no registry here serves it): nothing is sent.
// Called members only.
package com.google.android.datatransport.runtime.firebase.transport;

/** A count of events of one log source that were dropped, and why. */
public final class LogEventDropped {
    public enum Reason {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }
}
