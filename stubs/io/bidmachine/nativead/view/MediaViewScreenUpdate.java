// Stand-in for a type of the BidMachine SDK (io.bidmachine) under the name that the app's merged classes
// import, which no registry here serves: no network, no ad video. Called members only.
package io.bidmachine.nativead.view;

import app.home.ViewabilityTask;

/** Tells a media view, on the UI thread, that it went off screen (kind 0) or is on screen (kind 1). */
public final class MediaViewScreenUpdate implements Runnable {
    private final ViewabilityTask task;
    private final int kind;

    public MediaViewScreenUpdate(ViewabilityTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        MediaView view = (MediaView) task.target;
        view.onScreen = kind == 1;
        if (kind == 0 && view.mediaPlayer != null && view.mediaPlayer.isPlaying()) {
            view.mediaPlayer.pause();
        }
    }
}
