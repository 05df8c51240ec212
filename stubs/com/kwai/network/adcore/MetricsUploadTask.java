// Stand-in for an internal type of the Moloco SDK's metrics upload that the app's merged classes
// import: nothing is sent. Called members only.
package com.kwai.network.adcore;

/** The repeated metrics upload of its target; kind 3 is the SDK-layer controller's schedule. */
public final class MetricsUploadTask implements Runnable {
    public final Object target;
    public final int kind;
    /** When the upload last ran (0 before the first run). */
    public volatile long lastRunMillis;

    public MetricsUploadTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // no network here: the pending metrics stay where they are
        lastRunMillis = System.currentTimeMillis();
    }
}
