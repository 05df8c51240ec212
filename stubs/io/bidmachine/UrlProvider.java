// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network. Called members only.
package io.bidmachine;

import java.util.ArrayDeque;
import java.util.Queue;

/** Where the SDK's init request may go, in the order to try. None is reachable here. */
public final class UrlProvider {
    private UrlProvider() {
    }

    public static Queue<String> getInitUrlQueue() {
        return new ArrayDeque<>();
    }
}
