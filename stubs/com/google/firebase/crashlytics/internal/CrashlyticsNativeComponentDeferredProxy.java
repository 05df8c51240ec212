// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), part of the Firebase stand-in: no
// crash is reported. Called members only.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

/** Holds the native crash component once it is available. */
public final class CrashlyticsNativeComponentDeferredProxy {
    private Provider<?> component;

    /** The handler: the native component became available through [provider]. */
    public static void onComponentAvailable(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {
        proxy.component = provider;
    }
}
