// Stand-in for Facebook's fetched app settings under the made-up name that the app's merged classes import
// (the real one is internal to the SDK). Called members only.
package com.facebook.internal;

/** The settings the SDK fetched for the app: whether automatic logging of app events is on. */
public final class IIIIHHIH_2 {
    public final boolean IHII;

    public IIIIHHIH_2(boolean automaticLoggingEnabled) {
        this.IHII = automaticLoggingEnabled;
    }
}
