// Stand-in for an internal type of the AppLovin SDK under the made-up name that the app's merged
// comparator calls. Called members only.
package com.applovin.impl;

public final class o7 {
    private o7() {}

    /** Higher priority first. */
    public static int byPriority(p7 a, p7 b) {
        return Integer.compare(b.priority, a.priority);
    }
}
