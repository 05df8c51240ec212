// Stand-in for an internal type of the AppLovin SDK under the made-up name that the app's merged
// comparator names. Called members only.
package com.applovin.impl;

/** A queued entry with its priority. */
public class p7 {
    public final int priority;

    public p7(int priority) {
        this.priority = priority;
    }
}
