// Stand-in for Google datatransport's type of the same name (com.google.android.datatransport.runtime):
// nothing is sent. Called members only.
package com.google.android.datatransport.runtime;

/** An event waiting to be sent: its transport's name and payload. */
public class EventInternal {
    public final String transportName;
    public final byte[] payload;

    public EventInternal(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }
}
