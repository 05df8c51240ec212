// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// import (the callback of a feature check, as FeatureManager.Callback is). Called members only.
package com.facebook.internal;

/** Told whether a checked feature is on. */
public interface IIIIHII_2 {
    void IIIIIHI(boolean enabled);
}
