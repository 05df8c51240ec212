// Stand-in for an internal type of the BidMachine rendering SDK (io.bidmachine.rendering) under the made-up
// name that the app's merged classes import; only their unreached branches use it. No ad is rendered.
// Called members only.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.Error;
import java.util.ArrayList;
import java.util.List;

/**
 * The controller of an ad's phases: it loads them, shows the ad once they are loaded, and reports
 * a failure. The stand-in renders nothing.
 */
public class b_2 {
    /** Whether the ad may show again after a failure (its cache type). */
    public static class CachePolicy {
        boolean retryAfterShow;

        public boolean d() {
            return retryAfterShow;
        }
    }

    private final String tag;
    private final String cacheType;
    private final CachePolicy policy = new CachePolicy();
    private final List<e> pending = new ArrayList<>();
    private boolean shown;
    private boolean loaded;
    private Error error;

    public b_2(String tag, String cacheType) {
        this.tag = tag;
        this.cacheType = cacheType;
    }

    /** The controller's log tag. */
    public static String a(b_2 controller) {
        return controller.tag;
    }

    /** The controller's cache policy. */
    public static CachePolicy b(b_2 controller) {
        return controller.policy;
    }

    /** Whether every phase has loaded. */
    public boolean k() {
        return pending.isEmpty();
    }

    /** Marks the ad loaded. */
    public void u() {
        loaded = true;
    }

    /** Shows the ad when it is loaded. */
    public void p() {
        if (loaded) {
            shown = true;
        }
    }

    /** Drops [phase] from the phases waiting to load. */
    public void j(e phase) {
        pending.remove(phase);
    }

    /** Whether the ad has been shown. */
    public boolean l() {
        return shown;
    }

    /** Reports [error] for [phase] after the ad was shown. */
    public void b(e phase, Error error) {
        this.error = error;
    }

    /** The cache type. */
    public String h() {
        return cacheType;
    }

    /** Closes the shown ad. */
    public void o() {
        shown = false;
    }

    /** Reports the load failure. */
    public void a(Error error) {
        this.error = error;
    }
}
