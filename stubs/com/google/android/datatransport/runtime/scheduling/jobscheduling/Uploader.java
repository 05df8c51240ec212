// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

/** Uploads stored events; its field keeps the client's health metrics. */
public final class Uploader {
    public final ClientHealthMetricsStore clientHealthMetricsStore;

    /** The store of the events to send. */
    public final com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore;

    public Uploader(ClientHealthMetricsStore clientHealthMetricsStore) {
        this(null, clientHealthMetricsStore);
    }

    public Uploader(com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore,
            ClientHealthMetricsStore clientHealthMetricsStore) {
        this.eventStore = eventStore;
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }

    /** Schedules the next upload attempt. */
    public WorkScheduler workScheduler;
}
