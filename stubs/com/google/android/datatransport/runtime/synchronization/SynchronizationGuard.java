// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport.runtime.synchronization;

/** Runs sections of work on the event store one at a time. */
public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }

    <T> T runCriticalSection(CriticalSection<T> criticalSection);
}
