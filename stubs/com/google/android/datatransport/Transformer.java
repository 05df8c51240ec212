// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves: the log transport that Play Billing uses. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
