// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport.runtime;

/** The backend and priority that events are sent to. */
public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
