// Stand-in for Google's datatransport library (com.google.android.datatransport), which no registry here
// serves: the log transport that Play Billing uses. Nothing is sent anywhere. Called members only.
package com.google.android.datatransport.runtime;

import android.content.Context;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;

public final class TransportRuntime {
    private static TransportRuntime instance;

    public static synchronized void initialize(Context context) {
        if (instance == null) instance = new TransportRuntime();
    }

    public static TransportRuntime getInstance() {
        if (instance == null) throw new IllegalStateException("Not initialized!");
        return instance;
    }

    public TransportFactory newFactory(CCTDestination destination) {
        return new TransportFactory();
    }
}
