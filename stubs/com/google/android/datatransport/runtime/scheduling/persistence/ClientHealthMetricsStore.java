// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport.runtime.scheduling.persistence;

/** Counts of the events that were dropped, kept until they are sent. */
public interface ClientHealthMetricsStore {
    Object loadClientMetrics();

    void resetClientMetrics();

    /** Counts {@code count} more events of {@code logSource} dropped for {@code reason}. */
    default void recordLogEventDropped(long count,
            com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason reason, String logSource) {
    }
}
