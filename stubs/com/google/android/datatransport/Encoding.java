// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves: the log transport that Play Billing uses. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport;

public final class Encoding {
    private final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }
}
