// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves: the log transport that Play Billing uses. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport;

/** Turns each event into its bytes; with no backend, the bytes go nowhere. */
public final class Transport<T> {
    private final Transformer<T, byte[]> transformer;

    Transport(Transformer<T, byte[]> transformer) {
        this.transformer = transformer;
    }

    public void send(T event) {
        transformer.apply(event);
    }

    public void send(Event<T> event) {
        send(event.getPayload());
    }
}
