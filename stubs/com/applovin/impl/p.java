// Stand-in for an internal type of the AppLovin SDK (com.applovin.impl) under the name that the app's merged
// classes name; the stand-in SDK shows nothing. Called members only.
package com.applovin.impl;

import com.applovin.impl.sdk.k;
import java.util.List;

/** A consent flow over a list of steps. */
public class p {
    /** A step ended; the stand-in has no next step to show. */
    public static void onStepEnded(p flow, List<?> steps, k sdk, d2 step, j2 result) {
    }
}
