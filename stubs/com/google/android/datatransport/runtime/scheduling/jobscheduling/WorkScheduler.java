// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/** Schedules the upload of a context's events. */
public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber);
}
