// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), part of the Firebase stand-in: no
// crash is reported. Called members only.
package com.google.firebase.crashlytics.internal;

/** Told of remote config rollouts. */
public interface CrashlyticsRemoteConfigListener {
}
