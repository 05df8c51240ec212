// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), part of the Firebase stand-in: no
// crash is reported. Called members only.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

/** Registers the Crashlytics listener with remote config once remote config is available. */
public final class RemoteConfigDeferredProxy {
    private RemoteConfigDeferredProxy() {}

    /** The handler: remote config became available through [provider]; the stand-in has no rollouts. */
    public static void onRemoteConfigAvailable(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {
    }
}
