/*
 * Runnable that finishes attaching one of AdActivityController's views on the thread it is posted
 * to. Mode 0 populates and adds midView, and any other mode does the same with postView.
 */
package ads.display;

import ad.controller.AdController;

import app.runner.AdCheckError;

import crash.report.CrashReporter;

public final class ViewAttachTask implements Runnable
{
    public final AdActivityController controller;
    public final int mode;

    public ViewAttachTask(AdActivityController adActivityController, int i)
    {
        this.mode = i;
        this.controller = adActivityController;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AdActivityController adActivityController = this.controller;
                adActivityController.getClass();
                // Any exception from populate or addView, including one from a null view, is
                // caught here, so the failure is reported and does not escape the handler.
                try {
                    adActivityController.midView.populate();
                    adActivityController.container.addView(adActivityController.midView);
                    return;
                } catch (Exception e) {
                    // The failure is wrapped with an AdCheckError for this stage and passed to
                    // failWithError with the player's current position, which ties the error to
                    // playback time.
                    CrashReporter error = new CrashReporter(21, AdCheckError.RESIZABLE_FULL_SCREEN_SHOW_MID_VIEW, null, e);
                    AdController adController = adActivityController.eventSink;
                    adController.failWithError(adController.videoPlayer.getCurrentPositionMs(), error);
                    return;
                }
            default:
                AdActivityController adActivityController2 = this.controller;
                adActivityController2.getClass();
                try {
                    // postView must be set before a mode other than 0 is posted; a null postView
                    // ends in the catch below.
                    adActivityController2.postView.populate();
                    adActivityController2.container.addView(adActivityController2.postView);
                    return;
                } catch (Exception e2) {
                    CrashReporter error2 = new CrashReporter(21, AdCheckError.RESIZABLE_FULL_SCREEN_SHOW_POST_VIEW, null, e2);
                    AdController adController2 = adActivityController2.eventSink;
                    adController2.failWithError(adController2.videoPlayer.getCurrentPositionMs(), error2);
                    return;
                }
        }
    }
}
