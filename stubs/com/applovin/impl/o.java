// Stand-in for an internal type of the AppLovin SDK (com.applovin.impl) under the name that the app's merged
// classes name; the stand-in SDK shows nothing. Called members only.
package com.applovin.impl;

import com.applovin.impl.sdk.k;

/** A consent flow that goes on to its next step when one ends. */
public class o {
    /** A step ended; the stand-in has no next step to show. */
    public static void onStepEnded(o flow, k sdk, m state, d2 step, j2 result) {
    }
}
