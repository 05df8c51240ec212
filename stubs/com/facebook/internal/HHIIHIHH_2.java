// Stand-in for an internal type of the Facebook SDK under the made-up name that the app's merged classes
// import; it hands on to the served SDK. Called members only.
package com.facebook.internal;

import java.util.Collection;

/** Checks a batch before it runs (Validate). */
public final class HHIIHIHH_2 {
    private HHIIHIHH_2() {}

    /** Throws when [requests] is empty or holds a null. */
    public static void HIIHHHIHHIIHH(Collection<?> requests) {
        Validate.notEmptyAndContainsNoNulls(requests, "requests");
    }
}
