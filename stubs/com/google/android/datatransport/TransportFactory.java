// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves: the log transport that Play Billing uses. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport;

public final class TransportFactory {
    public <T> Transport<T> getTransport(String name, Class<T> type, Encoding encoding, Transformer<T, byte[]> transformer) {
        return new Transport<>(transformer);
    }
}
