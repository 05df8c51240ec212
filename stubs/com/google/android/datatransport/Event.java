// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves: the log transport that Play Billing uses. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport;

/** One event to send, with its payload. */
public final class Event<T> {
    private final T payload;

    private Event(T payload) {
        this.payload = payload;
    }

    public static <T> Event<T> ofData(T payload) {
        return new Event<>(payload);
    }

    public T getPayload() {
        return payload;
    }
}
