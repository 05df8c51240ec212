// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** Reschedules the uploads of the stored contexts at start; its fields are the store and the scheduler. */
public final class WorkInitializer {
    public final EventStore store;
    public final WorkScheduler scheduler;

    public WorkInitializer(EventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
