// Stand-in for the InMobi SDK type of the same name, which no registry here serves: no network.
// Called members only.
package com.inmobi.sdk;

/** The SDK's entry point. */
public final class InMobiSdk {
    private InMobiSdk() {
    }

    /** Tells the listener that initialisation ended, with the error message if it failed. */
    public static void c(SdkInitializationListener listener, String errorMessage) {
        if (listener != null) {
            listener.onInitializationComplete(errorMessage == null ? null : new Error(errorMessage));
        }
    }
}
