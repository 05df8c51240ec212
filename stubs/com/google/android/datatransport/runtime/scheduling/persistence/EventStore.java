// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

/** The events waiting to be sent, by transport context. */
public interface EventStore {
    /** Drops the events past their age; returns how many were dropped. */
    int cleanUp();

    Iterable<TransportContext> loadActiveContexts();

    /** Keeps [event] to be sent to [transportContext]. */
    void persist(TransportContext transportContext, com.google.android.datatransport.runtime.EventInternal event);

    /** Drops {@code events}, which were sent. */
    default void recordSuccess(Iterable<PersistedEvent> events) {
    }
}
