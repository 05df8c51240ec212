// Stand-in for the BidMachine SDK (io.bidmachine) type of the same name, which no registry here serves;
// the app's merged classes name it. Called members only.
package io.bidmachine.internal.utils.visibility;

/** Hears when a tracked view is shown, and when its tracking is over. */
public interface VisibilityTrackerListener {
    /** Returns whether the shown view is to be tracked further. */
    boolean onViewShown();

    void onViewTrackingFinished();
}
