// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// import; it hands on to the served SDK. Called members only.
package com.facebook.internal;

/** The SDK features that the app checks (FeatureManager.Feature). */
public enum IIHIIHHIH_2 {
    CrashShield, ThreadCheck
}
