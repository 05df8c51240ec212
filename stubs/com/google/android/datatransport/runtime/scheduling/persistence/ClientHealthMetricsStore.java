// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport.runtime.scheduling.persistence;

/** Counts of the events that were dropped, kept until they are sent. */
public interface ClientHealthMetricsStore {
    Object loadClientMetrics();

    void resetClientMetrics();
}
