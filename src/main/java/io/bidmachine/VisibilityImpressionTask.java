/*
 * Runs by casting itself to AdObjectImpressionTask and reporting a visibility-tracker impression
 * through its ad object's process callback.
 */
package io.bidmachine;

public abstract class VisibilityImpressionTask implements Runnable {

    @Override
    public final void run() {
        ((AdObjectImpressionTask) this).adObject.getProcessCallback().processVisibilityTrackerImpression();
    }

}
