// Stand-in for an internal type of the AppLovin SDK (com.applovin.impl) under the name that the app's merged
// classes name; the stand-in SDK shows nothing. Called members only.
package com.applovin.impl;

/** Runs a consent flow's steps. */
public class k2 {
    /** Told when a step ends, with its result. */
    public interface a {
        void a(d2 step, j2 result);
    }
}
